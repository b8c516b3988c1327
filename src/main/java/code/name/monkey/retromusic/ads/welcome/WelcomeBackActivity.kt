/*
 * Shows the app-open ad held by the app's open-ad manager over the splash layout and finishes when
 * the ad closes. With no ad loaded it finishes at once.
 */
package code.name.monkey.retromusic.ads.welcome

import android.os.Bundle
import app.base.BaseActivity
import code.name.monkey.retromusic.App
import com.google.android.gms.ads.FullScreenContentCallback
import com.lutech.musicplayer.R

/** Welcomes the user back to the app with the loaded app-open ad, then returns to where they were. */
class WelcomeBackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val manager = App.getAppOpenManager()
        val ad = manager.appOpenAd
        if (ad == null) {
            finish()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // An app-open ad can be shown only once, so the used one is dropped and another is
                // requested.
                manager.appOpenAd = null
                manager.loadAd()
                finish()
            }

            override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                manager.appOpenAd = null
                finish()
            }
        })
        ad.show(this)
    }
}
