package ads2

import android.app.Activity
import android.view.View
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.ads.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** The intro's full-screen native ad: when none comes, the template hides and the intro goes on. */
class IntroNativeAdListener(
    private val templateView: TemplateView,
    private val onDone: () -> Unit,
    private val activity: Activity,
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        templateView.visibility = View.GONE
        onDone()
    }

    override fun onAdClicked() {
        AdState.clickCount++
        AdsUtils.logAdClick(activity, "native")
    }
}
