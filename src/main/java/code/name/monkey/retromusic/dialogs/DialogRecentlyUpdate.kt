/*
 * Shows a dialog with a close button and a get-it button, and fails to attach unless the host
 * implements UpdateDialogListener. onCreateView checks four child views but keeps only the two
 * buttons in ImageLinearBinding. onViewCreated reads that binding afterwards. Get-it records the
 * premium purchase source and hands control to the host through onGetIt. Close dismisses, and
 * every dismissal is reported to the host through onDialogDismissed.
 */
package code.name.monkey.retromusic.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import app.ui.binding.ImageLinearBinding

import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.activities.premium.TrackBuyPremium
import code.name.monkey.retromusic.extensions.setOnSafeClickListener

import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import com.lutech.musicplayer.R.id as ViewIds

import listeners.UpdateDialogListener

import androidx.viewbinding.ViewBindings

class DialogRecentlyUpdate : DialogFragment() {

    /**
     * Assigned in onCreateView once every lookup succeeds, before onViewCreated wires its two
     * buttons.
     */
    private lateinit var binding: ImageLinearBinding
    /**
     * Valid from onAttach to onDetach; both click handlers and onDismiss call it within that span.
     */
    private var listener: UpdateDialogListener? = null

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        l_2.l(this, 90)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without UpdateDialogListener makes attach fail with a RuntimeException.
        if (context is UpdateDialogListener)
            listener = context
        else throw RuntimeException("$context must implement DialogConfirmListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_recent_update, container, false)
        // Binds every required child view; the id of the first missing one is reported
        var missingId = ViewIds.btn_close
        val btnClose = ViewBindings.findChildViewById(view, ViewIds.btn_close) as AppCompatImageView?
        if (btnClose != null) {
            missingId = ViewIds.btnGetIt
            val btnGetIt = ViewBindings.findChildViewById(view, ViewIds.btnGetIt) as LinearLayout?
            if (btnGetIt != null) {
                missingId = ViewIds.cardView
                // cardView and tvBuyNow must exist in the layout but are only checked, never
                // stored in the binding.
                if (ViewBindings.findChildViewById(view, ViewIds.cardView) as CardView? != null) {
                    missingId = ViewIds.tvBuyNow
                    if (ViewBindings.findChildViewById(view, ViewIds.tvBuyNow) as TextView? != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val root = view as ConstraintLayout
                        binding = ImageLinearBinding(root, btnClose, btnGetIt)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the first missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the close button, so the host always hears about it.
        listener!!.onDialogDismissed()
    }

    override fun onStart() {
        super.onStart()
        // Clears the window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnGetIt.setOnSafeClickListener {
            // Tags the purchase with the same source as the offer dialog before the host acts.
            PremiumActivity.trackBuyPremium = TrackBuyPremium.FROM_DIALOG_SALE_OFF
            listener!!.onGetIt()
        }
        binding.btnClose.setOnSafeClickListener {
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Shows only when not already visible or added, so repeated calls add no second instance.
        if (dialog?.isShowing != true && !isAdded) {
            super.show(manager, tag)
        }
    }
}
