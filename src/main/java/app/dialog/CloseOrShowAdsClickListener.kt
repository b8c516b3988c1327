/*
 * Click handler for a SplashActivity that reads the shared Boolean ref at click time: when it is
 * true the activity finishes, otherwise showAds runs.
 */
package app.dialog

import android.view.View
import code.name.monkey.retromusic.activities.SplashActivity
import kotlin.jvm.internal.Ref

class CloseOrShowAdsClickListener(
    private val isCloseApp: Ref.BooleanRef,
    private val activity: SplashActivity,
    private val showAds: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isCloseApp.element) {
            activity.finish()
        } else {
            showAds.invoke()
        }
    }
}
