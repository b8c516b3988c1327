/*
 * Runs the launch screen. On creation it resets per-session counters in shared preferences, raises
 * the launch count and the distinct-day count, requests updated consent information, and hands
 * remote-config setup to the consent listeners. Ads start through initAds at most once per
 * instance, and only for non-premium users. When this activity's completion or ad-dismissed
 * callback fires, startNextScreen picks the language, intro or premium screen and finishes the
 * splash.
 */
package code.name.monkey.retromusic.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.edit
import app.ads2.AdCallback
import app.callbacks2.AnalyticsEvents
import app.callbacks2.FailureLogger
import app.callbacks2.PlayerSetup
import app.consent.ConsentFailureListener
import app.dialog.newPickerHelper
import app.listeners3.AdInitializationListener
import app.listeners3.SplashConsentListener
import util.PreferenceUtil
import ads2.AdsUtils
import code.name.monkey.retromusic.App
import code.name.monkey.retromusic.activities.base.AbsMusicServiceActivity
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.intro.NewIntroActivity
import code.name.monkey.retromusic.activities.language.activity.LanguageActivity
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.ads.AppOpenManager
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lutech.musicplayer.R
import com.lutech.musicplayer.databinding.ActivitySplashBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : AbsMusicServiceActivity(), AppOpenManager.AppOpenListener,
    AdCallback {
    /**
     * Assigned only inside initRemoteConfig; reading it before that lambda has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Guards initAds so MobileAds initialization is attempted at most once per activity instance,
     * however many times initAds is called.
     */
    val adsInitStarted = AtomicBoolean(false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registers this activity with the shared app-open manager so the manager's callbacks land
        // in this activity's overrides.
        App.getAppOpenManager().listener = this
        AdState.isInterstitialShown = false
        val sharedPreferences = PreferenceUtil.sharedPreferences
        // Each edit block applies its own change. These counters restart from zero on every
        // launch, while TIMES_OPEN_APPS below accumulates, e.g. a stored 4 becomes 5.
        sharedPreferences.edit { putInt("TIME_PLAY_MUSIC_SESSION", 0) }
        PreferenceUtil.setSessionCounter(0)
        sharedPreferences.edit { putBoolean("IS_SHOW_PREMIUM_HOME_SONG", false) }
        val timesOpenApps = sharedPreferences.getInt("TIMES_OPEN_APPS", 0) + 1
        sharedPreferences.edit { putInt("TIMES_OPEN_APPS", timesOpenApps) }
        sharedPreferences.edit { putInt("TIMES_OPEN_RAMADAN_DIALOG", 0) }
        sharedPreferences.edit { putInt("TIME_PLAY_MUSICS", 0) }
        sharedPreferences.edit { putInt("TIME_SHOW_RATING", 0) }
        sharedPreferences.edit { putInt("TIME_APPLIED_THEME", 0) }
        sharedPreferences.edit { putInt("TIME_SCAN_MUSIC", 0) }

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = sdf.format(Date())

        // A missing key reads as an empty string, so a first launch always differs from today's
        // formatted date.
        val lastOpenedDate = sharedPreferences.getString("LAST_DAY_OPEN_APP", "") ?: ""

        // Count each calendar day on which the app is opened only once
        if (lastOpenedDate == "" || lastOpenedDate != currentDate) {
            // Dates are compared as yyyy-MM-dd strings in the default locale. Example: a stored
            // count of 3 and a last-open string from an earlier day give a count of 4 and save
            // today's string; a second launch that day takes the else branch and leaves the count
            // at 4.
            val currentCount = PreferenceUtil.getAppOpenDayCount()
            sharedPreferences.edit { putInt("APP_OPEN_DAY_COUNT", currentCount + 1) }
            sharedPreferences.edit { putString("LAST_DAY_OPEN_APP", currentDate) }
        } else {
            Log.d("zzzzzzzz", "User đã vào app hôm nay. ")
        }

        // Only launches whose intent carries FROM_NOTIFICATION set to true reach the analytics
        // call below.
        if (intent.getBooleanExtra("FROM_NOTIFICATION", false)) {
            FirebaseAnalytics.getInstance(this).a(
                AnalyticsEvents.createBundle(
                    "event_action_open_from_notification",
                    "event_action_open_from_notification"
                ), "event_action_open_from_notification"
            )
        }



        // Not run here; it is handed to both consent listeners below, so in this code remote
        // config is set up only through them. The fetch times out after 10 seconds, and the XML
        // defaults apply until activation. The completion listener is activity-scoped, so it is
        // removed when the activity stops.
        val initRemoteConfig: () -> Unit = {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(10)
                .build()

            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
                this, ConfigCompleteListener(this)
            ).addOnFailureListener(
                FailureLogger()
            ).addOnCanceledListener(
                PlayerSetup()
            )
        }
        // Resets the interstitial count and turns AdsUtils.showAds off before any consent or ad
        // work starts.
        AdState.interstitialShown = 0
        AdsUtils.showAds = false
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(1)
            .build()
        // The request marks the user as not under the age of consent. The update result goes to
        // SplashConsentListener on success or to ConsentFailureListener on error, and each carries
        // initRemoteConfig.
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(this,
            params,
            SplashConsentListener(
                this,
                consentInformation,
                initRemoteConfig,
                this,
            ),
            ConsentFailureListener(
                initRemoteConfig,
            )
        )

        // Ads can be initialized right away when the stored consent already allows it
        if (consentInformation.canRequestAds()) {
            initAds()
        }
    }

    /**
     * Order of choice: the language screen while SHOW_LANGUAGE is true (a missing key counts as
     * true); otherwise the intro if SHOW_INTRO_SCREEN is true and AdState.introAdReady; otherwise
     * the premium screen. Example: SHOW_LANGUAGE false, SHOW_INTRO_SCREEN true and introAdReady
     * false lead to the premium screen.
     */
    fun startNextScreen() {
        val intent: Intent = if (newPickerHelper().preferences.getBoolean("SHOW_LANGUAGE", true)) {
            Intent(this, LanguageActivity::class.java)
        } else {
            val canShowFirstIntro =
                newPickerHelper().preferences.getBoolean("SHOW_INTRO_SCREEN", true) && AdState.introAdReady
            // The intro branch starts its activity and finishes inside apply, then returns early
            // so the shared start below does not run a second time.
            if (canShowFirstIntro) {
                Intent(this, NewIntroActivity::class.java).apply {
                    putExtra("FROM_SPLASH", true)
                    startActivity(this)
                    finish()
                }
                return
            }
            val bundle = Bundle()
            bundle.putString("event_action_open_premium_from_splash", "event_action_open_premium_from_splash")
            FirebaseAnalytics.getInstance(this).a(bundle, "event_action_open_premium_from_splash")
            Intent(this, PremiumActivity::class.java)
        }
        intent.putExtra("FROM_SPLASH", true)
        startActivity(intent)
        finish()
    }

    fun initAds() {
        // getAndSet returns the previous value, so only the first call continues. The flag is set
        // even for premium users, so any later call returns at once.
        if (adsInitStarted.getAndSet(true)) return
        if (!BillingHelper.isPremium()) {
            MobileAds.initialize(application, AdInitializationListener(this))
        }
    }

    /**
     * Completion and ad dismissal lead to the same navigation; onAdSkipped below does nothing, so
     * a skipped ad does not navigate from here.
     */
    override fun onComplete() {
        startNextScreen()
    }

    override fun onAdDismissed() {
        startNextScreen()
    }

    override fun onAdSkipped() {}
}
