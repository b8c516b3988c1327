/*
 * Shows a subscription purchase screen in one of two layouts, picked by AdState.isAdsEnabled: the
 * Ramadan layout when ads are on, the standard layout otherwise. onCreate inflates both bindings,
 * sets one as content, reads launch-source extras and fills the price fields from BillingHelper's
 * product list, deriving per-week figures for the monthly and yearly plans. selectPlan writes
 * those fields into the active layout's plan card, so prices must be loaded before it runs.
 * startPurchase turns selectedPlan into a product key, and launchBilling finds the matching
 * product and starts an in-app or subscription flow. Leaving goes through handleExit, which may
 * show a Ramadan offer dialog instead of closing.
 */
package code.name.monkey.retromusic.activities.premium

import app.callbacks2.AnalyticsEvents
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.base.BaseActivity
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.dialogs.DialogRamadanOffer
import code.name.monkey.retromusic.extensions.setOnBackClickListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R
import databinding.ActivityPremiumNewBinding
import databinding.ActivityPremiumRamadanBinding
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import app.premium.listeners.PremiumClickListener
import app.premium.listeners.PremiumPlanChangeListener
import app.premium.listeners.PremiumPlanListener
import app.premium.listeners.PremiumRestoreClickListener
import listeners.DialogConfirmListener as PlanSelectionListener
import util.PreferenceUtil
import com.android.billingclient.api.PurchasesUpdatedListener as PurchaseUpdatesListener

/**
 * Implements the aliased PlanSelectionListener (onSubscribe, onDismiss) and
 * PurchaseUpdatesListener, so the activity itself receives dialog callbacks and purchase updates.
 */
class PremiumActivity : BaseActivity(),  PlanSelectionListener, PurchaseUpdatesListener {
    /**
     * Both bindings are inflated in onCreate but only one becomes the content view; writes to the
     * other binding's views change nothing on screen.
     */
    lateinit var binding: ActivityPremiumNewBinding
    lateinit var bindingRamadan: ActivityPremiumRamadanBinding
    /**
     * Set from the FROM_SPLASH and FROM_INTRO extras; they decide whether exiting finishes or
     * starts MainActivity, and fromIntro also gates analytics.
     */
    private var fromSplash = false
    private var fromIntro = false

    /**
     * Defaults to weekly; startPurchase reads it. selectPlan does not write it, so callers that
     * change the plan must set it themselves.
     */
    @JvmField
    var selectedPlan = IAP.IS_SUB_WEEK


    /**
     * Holds formatted price strings taken as-is from the billing product list; each stays empty
     * when no product with its key was loaded, and the plan card then shows an empty price.
     */
    private var priceWeekly = ""
    /**
     * Only filled when the weekly product's offer key equals "week-ramadan".
     */
    private var priceWeeklyRamadan = ""

    private var priceYearly = ""
    private var priceWeeklyByYear = "" // lo yearly/52 tuan

    private var priceWeeklyByMonth = "" // lo monthly/4 tuan

    /**
     * When opened from the intro, each resume builds a bundle naming PremiumIntroActivity as
     * screen name and class and hands it with the SCREEN_VIEW event name to the FirebaseAnalytics
     * instance.
     */
    override fun onResume() {
        super.onResume()
        if (fromIntro) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "PremiumIntroActivity")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PremiumIntroActivity")
            FirebaseAnalytics.getInstance(this).a(bundle, FirebaseAnalytics.Event.SCREEN_VIEW)
        }

    }


    /**
     * Empty body: purchase results reaching this listener are ignored here.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
    }

    /**
     * Routes back presses to handleExit instead of the default finish, so with ads on the back key
     * may open the offer dialog rather than closing.
     */
    override fun onBackPressed() {
        handleExit()
    }

    /**
     * With ads on, shows the Ramadan offer while the shown count is under a limit that depends on
     * the app-open count, else finishes; e.g. opens 2, shown 2 gives the dialog (2 < 3), shown 3
     * finishes. An open count of 0 or below matches no branch and nothing happens. With ads off,
     * behaves like onDismiss.
     */
    fun handleExit() {
        if (AdState.isAdsEnabled) {
            val prefs = PreferenceUtil.sharedPreferences

            // The Ramadan offer is shown a limited number of times, depending on how often the app was opened
            if (prefs.getInt("TIMES_OPEN_APPS", 0) == 1) {
                if (prefs.getInt("TIMES_OPEN_RAMADAN_DIALOG", 0) < 2) {
                    val ramadanDialog = DialogRamadanOffer()
                    ramadanDialog.show(supportFragmentManager, "DialogRamadanOffer")
                } else {
                    finish()
                }
            } else if (prefs.getInt("TIMES_OPEN_APPS", 0) == 2) {
                if (prefs.getInt("TIMES_OPEN_RAMADAN_DIALOG", 0) < 3) {
                    val ramadanDialog = DialogRamadanOffer()
                    ramadanDialog.show(supportFragmentManager, "DialogRamadanOffer")
                } else {
                    finish()
                }
            } else if (prefs.getInt("TIMES_OPEN_APPS", 0) >= 3){
                if (prefs.getInt("TIMES_OPEN_RAMADAN_DIALOG", 0) < 2) {
                    val ramadanDialog = DialogRamadanOffer()
                    ramadanDialog.show(supportFragmentManager, "DialogRamadanOffer")
                } else {
                    finish()
                }
            }

        } else {
            // Opened directly, the screen just finishes; from splash or intro it starts
            // MainActivity and this activity is not finished here.
            if ((!fromSplash && !fromIntro)) {
                finish()
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    /**
     * Picks the layout per call through invokeWithAdsFlag and rewrites its plan title, price
     * texts, tag and suffix; IAP values other than the three plans leave the UI unchanged.
     */
    fun selectPlan(iap: IAP) {
        when (iap) {
            IAP.IS_SUB_WEEK -> {
                // Used only by the standard layout; the Ramadan layout shows the raw weekly price
                // and the Ramadan price side by side.
                val textPriceWeekly = resources.getString(
                    R.string.price_per_week_premium,
                    priceWeekly
                )
                invokeWithAdsFlag { isAdsEnabled ->
                    if (isAdsEnabled) {
                        bindingRamadan.apply {
                            tvPlan.text = getString(R.string.txt_weekly_plan)
                            tvPricePerWeek.visibility = View.GONE
                            tvPriceWeekly.visibility = View.VISIBLE
                            tvTagPremium.text = getString(R.string.save_60)

                            tvPriceWeekly.text = priceWeekly
                            // The regular weekly price is struck through next to the Ramadan price.
                            tvPriceWeekly.paintFlags = tvPriceWeekly.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


                            tvPrice.text = priceWeeklyRamadan
                            tvSuffixPlan.text = getString(R.string.suffix_week)
                        }
                    } else {
                        binding.apply {
                            tvPlan.text = getString(R.string.txt_weekly_plan)
                            tvPrice.visibility = View.GONE
                            ivTag.visibility = View.INVISIBLE
                            tvTagPremium.visibility = View.INVISIBLE
                            // The resource string is parsed as HTML so markup in it is rendered
                            // rather than shown as text.
                            tvPricePerWeek.text = Html.fromHtml(textPriceWeekly)
                        }
                    }
                }
            }
            // Ramadan layout shows the full yearly price large; the standard layout shows the
            // per-week-by-year figure large and the yearly text below.
            IAP.IS_SUB_YEAR -> {

                val textPriceYearly = resources.getString(
                    R.string.price_year_premium,
                    priceYearly
                )

                val textPriceWeeklyByYear = resources.getString(
                    R.string.price_per_week_premium,
                    priceWeeklyByYear
                )

                invokeWithAdsFlag { isAdsEnabled ->
                    if (isAdsEnabled) {
                        bindingRamadan.apply {
                            tvPlan.text = getString(R.string.txt_yearly_plan)
                            // Hides the struck-through weekly price the weekly branch shows, since
                            // only the weekly plan displays it.
                            tvPriceWeekly.visibility = View.GONE
                            tvPricePerWeek.visibility = View.VISIBLE
                            tvPrice.text = priceYearly
                            tvPricePerWeek.text = Html.fromHtml(textPriceYearly)
                            tvTagPremium.text = getString(R.string.txt_best_value)
                            tvSuffixPlan.text = getString(R.string.suffix_year)
                        }
                    } else {
                        binding.apply {
                            tvPlan.text = getString(R.string.txt_yearly_plan)
                            tvPrice.visibility = View.VISIBLE
                            ivTag.visibility = View.VISIBLE
                            tvTagPremium.visibility = View.VISIBLE
                            tvTagPremium.text = getString(R.string.txt_best_value)

                            tvPrice.text = Html.fromHtml(textPriceWeeklyByYear)
                            tvPricePerWeek.text = Html.fromHtml(textPriceYearly)
                        }
                    }
                }

            }
            // priceMonthly lives in the companion, so the value loaded by one instance is what
            // every later instance reads until onCreate overwrites it.
            IAP.IS_SUB_MONTH -> {
                val textPriceMonthly = resources.getString(
                    R.string.price_month_premium,
                    priceMonthly
                )
                val textPriceWeeklyByMonth = resources.getString(
                    R.string.price_per_week_premium,
                    priceWeeklyByMonth
                )

                invokeWithAdsFlag { isAdsEnabled ->
                    if (isAdsEnabled) {
                        bindingRamadan.apply {
                            tvPlan.text = getString(R.string.txt_monthly_plan)
                            tvPriceWeekly.visibility = View.GONE
                            tvPricePerWeek.visibility = View.VISIBLE
                            tvTagPremium.text = getString(R.string.txt_most_popular)

                            tvPrice.text = priceMonthly
                            tvPricePerWeek.text = Html.fromHtml(textPriceWeeklyByMonth)
                            tvSuffixPlan.text = getString(R.string.suffix_month)
                        }
                    } else {
                        binding.apply {
                            tvPlan.text = getString(R.string.txt_monthly_plan)
                            tvPrice.visibility = View.VISIBLE
                            ivTag.visibility = View.VISIBLE
                            tvTagPremium.visibility = View.VISIBLE
                            tvTagPremium.text = getString(R.string.txt_most_popular)
                            tvPrice.text = Html.fromHtml(textPriceWeeklyByMonth)
                            tvPricePerWeek.text = Html.fromHtml(textPriceMonthly)
                        }
                    }
                }

            }
            else -> {

            }
        }
    }

    /**
     * Shared state for the whole process: trackBuyPremium is overwritten in each onCreate and read
     * by BuyPremiumSource when billing launches.
     */
    companion object {
        var priceMonthly = ""
        var trackBuyPremium: TrackBuyPremium? = TrackBuyPremium.DEFAULT

        /**
         * Maps selectedPlan to the subsKey strings expected in the product list; the when has no
         * else, so any other IAP value launches nothing.
         */
        @JvmStatic
        fun startPurchase(activity : PremiumActivity) {
            when (activity.selectedPlan) {
                IAP.IS_SUB_WEEK -> {
                    activity.launchBilling("item_sub_week")
                }
                IAP.IS_SUB_YEAR -> {
                    activity.launchBilling("item_sub_year")
                }
                IAP.IS_SUB_MONTH -> {
                    activity.launchBilling("item_sub_month")
                }

            }
        }

        /**
         * Reads the flag at each call and invokes the callback synchronously, so layout choice and
         * listener wiring follow the flag's value at that moment.
         */
        @JvmStatic
        fun invokeWithAdsFlag(callback: (Boolean) -> Unit) {
            if (AdState.isAdsEnabled) callback(true) else callback(false)
        }
    }

    /**
     * Turns trackBuyPremium into the source name logged by launchBilling; null is treated like
     * DEFAULT.
     */
    object BuyPremiumSource {
        fun getSourceName(): String {
            return when (trackBuyPremium) {
                TrackBuyPremium.DEFAULT, null -> "BuyPremiumDefault"
                TrackBuyPremium.FROM_GIFT -> "BuyPremiumFromGift"
                TrackBuyPremium.FROM_DIALOG_UNLOCK -> "BuyPremiumFromDialogUnlock"
                TrackBuyPremium.FROM_SET_THEME_SCREEN -> "BuyPremiumFromSetTheme"
                TrackBuyPremium.FROM_DIALOG_SALE_OFF -> "BuyPremiumFromDialogBlackFriday"
                TrackBuyPremium.FROM_DIALOG_REMOVE_ADS -> "BuyPremiumFromDialogRemove"
                TrackBuyPremium.FROM_INTRO -> "BuyPremiumFromIntro"
                TrackBuyPremium.FROM_SPLASH -> "BuyPremiumFromSplash"
            }
        }
    }

    /**
     * Content view is set before extras are read, and prices are loaded before selectPlan runs
     * from the yearly entry, which relies on that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumNewBinding.inflate(layoutInflater)
        bindingRamadan = ActivityPremiumRamadanBinding.inflate(layoutInflater)

        invokeWithAdsFlag { isAdsEnabled ->
            if (isAdsEnabled) {
                setContentView(bindingRamadan.root)
            } else {
                setContentView(binding.root)
            }
        }


        fromSplash = intent.getBooleanExtra("FROM_SPLASH", false)
        fromIntro = intent.getBooleanExtra("FROM_INTRO", false)

        // A missing extra falls back to DEFAULT; a present one is read a second time and cast to
        // the nullable enum.
        trackBuyPremium = if (intent.getSerializableExtra("TRACK_BUY_PREMIUM") != null) {
            intent.getSerializableExtra("TRACK_BUY_PREMIUM") as TrackBuyPremium?
        } else {
            TrackBuyPremium.DEFAULT
        }


        // With an empty list every price stays empty and no plan card is filled.
        if (BillingHelper.getProductPriceInfoList().isNotEmpty()) {
            BillingHelper.getProductPriceInfoList().forEach {
                Log.d("777777333333", it.subsKey + "   "+ it.duration)

            }

            // Entries are processed in list order, so several entries sharing a subsKey overwrite
            // each other: priceWeekly ends up as the last weekly entry's price, whichever offer it
            // carries.
            BillingHelper.getProductPriceInfoList().forEach {

                val priceProduct = it.price

                when (it.subsKey) {
                    "item_sub_week" -> {
                        priceWeekly = priceProduct
                        Log.d("777777333333", "ITEM_BUY_SUB_WEEK $priceProduct")
                        Log.d("777777333333", "ITEM_BUY_SUB_WEEK $it")
                        if (it.productOfferKey == "week-ramadan") {
                            Log.d("777777333333", "ITEM_BUY_SUB_WEEK $priceProduct")
                            priceWeeklyRamadan= priceProduct
                        }
                    }
                    "item_sub_month" -> {
                        Log.d("777777333333", "ITEM_BUY_SUB_MONTH $priceProduct")
                        priceMonthly = priceProduct
                        // priceMicro is the price times 1,000,000; e.g. 10,000,000 gives 10.0 / 4
                        // = 2.5, formatted as 2.50 in a two-digit currency.
                        val priceMicro = it.priceMicro
                        val currencyCode = it.currencyCode
                        val pricePerMonthByWeek =
                            (priceMicro.toFloat() / 1000000.toFloat()).div(4)
                        val pricePerThreeMonthByWeek =
                            (priceMicro / 1000000.toFloat()).times(2)

                        val currency = Currency.getInstance(currencyCode)
                        // Symbol placement and separators follow the device locale, while the
                        // currency itself comes from the product.
                        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
                        format.currency = currency
                        // Currency.defaultFractionDigits is -1 for pseudo-currencies, so it is
                        // clamped to 0 digits.
                        format.maximumFractionDigits =
                            if (currency.defaultFractionDigits < 0) 0 else currency.defaultFractionDigits

                        priceWeeklyByMonth = format.format(pricePerMonthByWeek)


                    }
                    "item_sub_year" -> {
                        Log.d("777777333333", "ITEM_BUY_SUB_YEAR $priceProduct")
                        priceYearly = priceProduct
                        val priceInMicroseconds = it.priceMicro
                        val currencyCode = it.currencyCode


                        // E.g. 52,000,000 micros gives 52.0 / 52 = 1.0, shown as 1.00 in a
                        // two-digit currency.
                        val pricePerWeek =
                            (priceInMicroseconds.toFloat() / 1000000.toFloat()).div(52)

                        val currency = Currency.getInstance(currencyCode)
                        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
                        format.currency = currency
                        format.maximumFractionDigits =
                            if (currency.defaultFractionDigits < 0) 0 else currency.defaultFractionDigits

                        priceWeeklyByYear = format.format(pricePerWeek)
                        // Runs inside the loop once the yearly entry is reached, so the yearly
                        // card is what first appears; selectedPlan is not changed by this call.
                        selectPlan(IAP.IS_SUB_YEAR)
                    }

                    "item_sub_half_year" -> {

                    }
                }
            }
        }


        if (fromIntro) {
            val bundle =
                AnalyticsEvents.createEventBundle(
                    "event_action_open_premium_from_intro",
                    "event_action_open_premium_from_intro"
                )
            FirebaseAnalytics.getInstance(this).a(
                bundle,
                "event_action_open_premium_from_intro"
            )
        }

        // Runs after the TRACK_BUY_PREMIUM extra is read, so a splash launch overrides whatever
        // source that extra gave.
        if (fromSplash) {
            trackBuyPremium = TrackBuyPremium.FROM_SPLASH
        }


        val slideAnimation = AnimationUtils.loadAnimation(this, R.anim.translate)
        // The slide animation is started on the standard layout's buy button.
        binding.btnBuyNow.startAnimation(slideAnimation)
        // Hides the status bar; a swipe shows it transiently and it hides again.
        WindowInsetsControllerCompat(window, window.decorView).let { controller ->
            controller.hide(WindowInsetsCompat.Type.statusBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }


        // Each layout gets its own pair of listener classes for the buy button and the plan radio
        // group, each given this activity; back buttons on both go through handleExit.
        invokeWithAdsFlag { isAdsEnabled ->
            if (isAdsEnabled) {
                bindingRamadan.btnBack.setOnBackClickListener {
                    handleExit()
                }
                bindingRamadan.btnBuyNow.setOnClickListener(PremiumClickListener(this@PremiumActivity))
                bindingRamadan.radioGroup.setOnCheckedChangeListener(PremiumPlanListener(this@PremiumActivity))
            } else {
                binding.btnBack.setOnBackClickListener {
                    handleExit()
                }
                binding.btnBuyNow.setOnClickListener(PremiumRestoreClickListener(this@PremiumActivity))
                binding.radioGroup.setOnCheckedChangeListener(PremiumPlanChangeListener(this@PremiumActivity))
            }
        }

    }

    /**
     * Logs the purchase source, then launches billing for the first product whose subsKey matches:
     * an "inapp" type uses the in-app flow, otherwise a subscription with the offer key, or an
     * empty offer when the key is the literal string "null". No match launches nothing.
     */
    fun launchBilling(productKey: String) {
        Log.d("13333333333", "launchBillingSub: ${BuyPremiumSource.getSourceName()}")
        if (BillingHelper.getProductPriceInfoList().isEmpty()) return
        BillingHelper.getProductPriceInfoList().forEach {
            Log.d("444444423", "${it.subsKey}   ${it.productOfferKey}")

        }
        BillingHelper.getProductPriceInfoList().forEach {
            if (it.subsKey == productKey) {
                if (it.type == "inapp") {
                    BillingHelper.launchInAppPurchase(
                        this, it.subsKey
                    )
                } else if (it.productOfferKey != "null") {
                    BillingHelper.launchSubscription(
                        this,
                        it.productBasePlanKey,
                        it.productOfferKey
                    )
                } else {
                    BillingHelper.launchSubscription(
                        this,
                        it.productBasePlanKey,
                        ""
                    )
                }

                // forEach is inline, so this return leaves launchBilling itself and stops after
                // the first match.
                return
            }


        }
    }
    /**
     * Called through the aliased dialog listener; launches billing for the given key directly,
     * without consulting selectedPlan.
     */
    override fun onSubscribe(productKey: String) {
        launchBilling(productKey)
    }

    /**
     * Same exit rule as the ads-off branch of handleExit.
     */
    override fun onDismiss() {
        if ((!fromIntro && !fromSplash)) {
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

}
