/*
 * Shows an unlock prompt with two routes, watching an ad or buying premium, and reports the choice
 * and any dismissal to an UnlockThemeListener. Unlike DialogSaleOff, this dialog does not take the
 * listener from the host in onAttach: the caller must assign it, and onDetach clears it.
 * onCreateView checks the layout's views by hand and wraps them in a CardLinearBinding.
 * onViewCreated then sets the title text according to the host's type.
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
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.ui.binding.CardLinearBinding
import code.name.monkey.retromusic.activities.theme.ThemeActivity
import code.name.monkey.retromusic.extensions.onClick
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import listeners.UnlockThemeListener

class DialogUnlockTheme : DialogFragment() {
    private lateinit var binding: CardLinearBinding
    /**
     * Must be assigned after creation and again after each reattach, since onDetach nulls it;
     * while it is null, taps and dismissals notify nobody.
     */
    var listener: UnlockThemeListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        l_2.l(this, 90)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_unlock_theme, container, false)
        // Looks up every required view; the id of the first missing one is reported
        var id = R.id.btn_buy_premium
        val btnBuyPremium = ViewBindings.findChildViewById(view, R.id.btn_buy_premium) as ConstraintLayout?
        if (btnBuyPremium != null) {
            id = R.id.btn_watch_ads
            val btnWatchAds = ViewBindings.findChildViewById(view, R.id.btn_watch_ads) as LinearLayout?
            if (btnWatchAds != null) {
                id = R.id.textView5
                val label = ViewBindings.findChildViewById(view, R.id.textView5) as TextView?
                if (label != null) {
                    id = R.id.textView6
                    if ((ViewBindings.findChildViewById(view, R.id.textView6) as TextView?) != null) {
                        id = R.id.tv_get_it_now
                        if ((ViewBindings.findChildViewById(view, R.id.tv_get_it_now) as TextView?) != null) {
                            id = R.id.tv_watch_ads
                            if ((ViewBindings.findChildViewById(view, R.id.tv_watch_ads) as TextView?) != null) {
                                // The layout root must be a CardView, otherwise this cast throws
                                // ClassCastException.
                                val root = view as CardView
                                // Only four views go into the binding; textView6, tv_get_it_now
                                // and tv_watch_ads are only checked for presence.
                                binding = CardLinearBinding(root, btnBuyPremium, btnWatchAds, label)
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A ThemeActivity host gets unlimited_themes, and any other host gets unlimited_song.
        binding.title.text =
            if (context is ThemeActivity) getString(R.string.unlimited_themes) else getString(R.string.unlimited_song)
        binding.row.onClick {
           listener?.onWatchAds()
        }
        binding.container.onClick {
           listener?.onBuyPremium()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val dialog = dialog
        // Adds an isVisible check to the already-showing and already-added checks before showing.
        if (dialog?.isShowing != true && !isAdded && !isVisible) {
            super.show(manager, tag)
        }
    }

}
