/*
 * Adapts one wrapped object to four callback interfaces by casting `continue` to the type each
 * callback needs. A callback invoked with a different wrapped type throws ClassCastException.
 * Enabling a preference is blocked for non-premium users, who get a toast and the premium screen
 * instead. Task outcomes are relayed into a TaskCompletionSource, impressions are passed to
 * NativeAd, and navigation-bar insets become the view's bottom padding.
 */
package listeners

import android.content.Intent
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.fragments.player.gradient.GradientPlayerFragment
import code.name.monkey.retromusic.fragments.settings.NowPlayingSettingsFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.lutech.musicplayer.R
import com.vungle.ads.NativeAd
import impression.ViewImpressionTracker
import toast.ToastHelper

// The wrapped object's type decides which of the callbacks below is served.
class WrappedListener(val `continue`: Any) : Continuation<Any?, Any?>,
    ViewImpressionTracker.Listener, Preference.OnPreferenceChangeListener, OnApplyWindowInsetsListener {

    override fun onPreferenceChange(preference: Preference, serializable: Any?): Boolean {
        val fragment = `continue` as NowPlayingSettingsFragment
        val booleanValue = serializable as Boolean
        // Only switching on is gated, so turning the option off is always accepted.
        if (booleanValue) {
            if (!BillingHelper.isPremium()) {
                val message = fragment.getString(R.string.pref_title_toggle_carousel_effect)
                val text = fragment.getString(R.string.message_pro_feature, message)
                ToastHelper.showToast(0, fragment, text)
                fragment.startActivity(Intent(fragment.requireContext(), PremiumActivity::class.java))
                // Returning false rejects the change, so the stored preference keeps its old
                // value.
                return false
            }
        }
        return true
    }


    /**
     * A successful task copies its result, and a failed task copies its exception. A cancelled
     * task with no exception leaves the source untouched. The try* calls do nothing if the source
     * is already complete.
     */
    override fun then(task: Task<Any?>): Any? {
        val value: TaskCompletionSource<Any?> = `continue` as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            value.trySetResult(task.result)
        } else if (task.exception != null) {
            value.trySetException(task.exception!!)
        }
        return null
    }

    override fun onImpression(p0: View?) {
        NativeAd.c(`continue` as NativeAd, p0)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = `continue` as GradientPlayerFragment
        // The bottom inset is also kept on the fragment for use elsewhere.
        fragment.bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, fragment.bottomInset)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
