package code.name.monkey.retromusic.dialogs

import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import app.ui.binding.CardTextBinding

import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.activities.premium.TrackBuyPremium
import code.name.monkey.retromusic.extensions.setOnSafeClickListener

import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import com.lutech.musicplayer.R.id as ViewIds

import androidx.viewbinding.ViewBindings

/**
 * Remove-ads prompt that needs no host interface, because "yes" opens PremiumActivity itself.
 */
class DialogRemoveAds : DialogFragment() {

    private lateinit var binding: CardTextBinding

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        l_2.l(this, 90)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_remove_ads, container, false)
        // Binds every required child view; the id of the first missing one is reported
        var missingId = ViewIds.do_you_want
        if (ViewBindings.findChildViewById(view, ViewIds.do_you_want) as TextView? != null) {
            missingId = ViewIds.tv_no
            val tvNo = ViewBindings.findChildViewById(view, ViewIds.tv_no) as TextView?
            if (tvNo != null) {
                missingId = ViewIds.tv_yes
                val tvYes = ViewBindings.findChildViewById(view, ViewIds.tv_yes) as TextView?
                if (tvYes != null) {
                    val root = view as CardView
                    binding = CardTextBinding(root, tvNo, tvYes)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDetach() {
        super.onDetach()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // titleView holds tv_no and subtitleView tv_yes, in the order the binding was built.
        binding.titleView.setOnSafeClickListener {
            dismiss()
        }
        binding.subtitleView.setOnSafeClickListener {
            // The purchase source travels to PremiumActivity as the "TRACK_BUY_PREMIUM" extra.
            // This handler does not dismiss the dialog.
            val intent = Intent(context, PremiumActivity::class.java)
            intent.putExtra("TRACK_BUY_PREMIUM", TrackBuyPremium.FROM_DIALOG_REMOVE_ADS)
            startActivity(intent)
        }

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips repeat calls while the dialog is showing or already added, so a second show never
        // adds a second fragment.
        if (dialog?.isShowing != true && !isAdded) {
            super.show(manager, tag)
        }
    }

}
