/*
 * Opens PremiumActivity as the splash screen does, with a chosen list of store products, and
 * checks two offer dialogs on it: the timed weekly offer that Back brings up and the sale dialog
 * for the monthly plan. Each test sets the products, runs BillingHelper.queryProducts, builds the
 * activity, clicks the dialog's buy button and reads which purchase was launched. Both tests also
 * check that launching a purchase does not on its own make BillingHelper report premium. tearDown
 * resets the products given to a_2 so one test's products do not carry into the next.
 */
package code.name.monkey.retromusic.dialogs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.ads.AdState
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.a_2
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.PreferenceUtil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OfferDialogsTest {
    @After
    fun tearDown() {
        stopKoin()
        a_2.setTestProducts(emptyList())
    }

    /** The paywall as the splash screen opens it, with the store offering products. */
    private fun paywall(vararg products: ProductDetails): PremiumActivity {
        // The products are set before the query, and the query runs before the activity is built,
        // so the paywall is created after the prices are known.
        a_2.setTestProducts(products.toList())
        BillingHelper.queryProducts()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, PremiumActivity::class.java).putExtra("FROM_SPLASH", true)
        return Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
    }

    /**
     * Returns a TextView's text as a String so the minute and second fields can be joined and
     * compared.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun ramadanOfferCountsDownFromItsStartAndBuysTheWeeklyPlanUnpaid() {
        // Ads on and an open count of 1 are the state in which this test expects Back to bring up
        // DialogRamadanOffer.
        AdState.isAdsEnabled = true
        PreferenceUtil.sharedPreferences.edit().putInt("TIMES_OPEN_APPS", 1).commit()
        // Both products share item_sub_week. The one with offer id week-ramadan costs $0.99 and
        // the one without costs $1.99; the asserts below expect the plain price as the weekly
        // price and the offer price as the discount.
        val activity = paywall(
            ProductDetails("item_sub_week", "subs", "week", "week-ramadan", "$0.99", 990_000, "USD", "P1W"),
            ProductDetails("item_sub_week", "subs", "week", null, "$1.99", 1_990_000, "USD", "P1W"),
        )
        // Back on the paywall (ads on) offers the Ramadan price first.
        activity.findViewById<View>(R.id.btnBack).performClick()
        // idle() runs the queued main-looper work without moving the clock, so the countdown still
        // shows its first value.
        shadowOf(Looper.getMainLooper()).idle()
        val offer = activity.supportFragmentManager.findFragmentByTag("DialogRamadanOffer") as DialogRamadanOffer
        val view = offer.requireView()
        // 65 s from its start, shown in whole seconds left (64.99 s shows as 01:04).
        assertEquals("01:04", view.text(R.id.tvMM) + ":" + view.text(R.id.tvSS))
        // Advances the looper clock by 2 s and runs the ticks due in that span, so 01:04 becomes
        // 01:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("01:02", view.text(R.id.tvMM) + ":" + view.text(R.id.tvSS))
        assertEquals("$1.99", view.text(R.id.tvPriceWeekly))
        assertEquals("$0.99", view.text(R.id.tvPriceWeeklyDiscount))

        view.findViewById<View>(R.id.btnBuyNow).performClick()
        settle()
        // single() fails unless exactly one purchase was launched.
        val launched = a_2.getLaunchedProducts().single()
        // Comparing as a pair puts both the product id and the offer id in one failure message.
        assertEquals("item_sub_week" to "week-ramadan", launched.productId to launched.offerId)
        assertFalse(BillingHelper.isPremium())
    }

    @Test
    fun saleOffShowsTheMonthlyPriceAgainstTwiceItAndBuysTheMonthlyPlan() {
        // A single monthly product at $4.99 (4_990_000 micros).
        val activity = paywall(ProductDetails("item_sub_month", "subs", "month", null, "$4.99", 4_990_000, "USD", "P1M"))
        val offer = DialogSaleOff()
        // Shown directly on the paywall, not through Back.
        offer.show(activity.supportFragmentManager, "DialogSaleOff")
        shadowOf(Looper.getMainLooper()).idle()
        val view = offer.requireView()
        // Twice $4.99 is $9.98, which appears before the real price in the button text.
        assertEquals("Buy now for $9.98 $4.99", view.text(R.id.tvBuyNow))

        view.findViewById<View>(R.id.btnBuyNow).performClick()
        settle()
        assertEquals("item_sub_month", a_2.getLaunchedProducts().single().productId)
        assertFalse(BillingHelper.isPremium())
    }
}
