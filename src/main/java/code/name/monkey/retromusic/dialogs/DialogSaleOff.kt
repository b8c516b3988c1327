/*
 * Shows a sale-offer dialog with a compare-at price for the monthly subscription beside its real
 * price, a live countdown and a buy button. The host activity must implement
 * DialogConfirmListener: onAttach enforces this, the buy button passes the subscription key to it,
 * and each dismissal is reported back to it. onCreateView looks up the views by hand and wraps
 * them in a DialogSaleOffBinding. onViewCreated then fills that binding from
 * BillingHelper.productPriceInfos and from a SleepTimerViewModel. The view model's remaining time
 * drives the clock, and its finish closes the dialog.
 */
package code.name.monkey.retromusic.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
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
import androidx.lifecycle.ViewModelProvider
import bindings.DialogSaleOffBinding
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.billing.ProductPriceInfo
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.activities.premium.TrackBuyPremium
import code.name.monkey.retromusic.extensions.onClick
import code.name.monkey.retromusic.utils.CountDownViewModelSingleton
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import app.dialog.splitTime
import listeners.DialogConfirmListener
import androidx.viewbinding.ViewBindings
import ads2.SleepTimerViewModel
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class DialogSaleOff : DialogFragment() {
    /**
     * Set only in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: DialogSaleOffBinding
    private var listener: DialogConfirmListener? = null

    /**
     * Created lazily on first use in onViewCreated, through a ViewModelProvider scoped to this
     * fragment with CountDownViewModelSingleton as the factory.
     */
    val timerViewModel: SleepTimerViewModel by lazy {
        ViewModelProvider(this, CountDownViewModelSingleton).get(SleepTimerViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        l_2.l(this, 90)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check runs at attach time, so the dialog can only be shown from hosts that implement
        // the interface.
        if (context is DialogConfirmListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement DialogConfirmListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_sale_off, container, false)
        // Looks up every required view; the id of the first missing one is reported
        var id = R.id.btnBuyNow
        val btnBuyNow = ViewBindings.findChildViewById(view, R.id.btnBuyNow) as LinearLayout?
        if (btnBuyNow != null) {
            id = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById(view, R.id.btn_close) as AppCompatImageView?
            if (btnClose != null) {
                id = R.id.cardView
                if ((ViewBindings.findChildViewById(view, R.id.cardView) as CardView?) != null) {
                    id = R.id.constraintLayout3
                    if ((ViewBindings.findChildViewById(view, R.id.constraintLayout3) as ConstraintLayout?) != null) {
                        id = R.id.ivGiftBox
                        val ivGiftBox = ViewBindings.findChildViewById(view, R.id.ivGiftBox) as LottieAnimationView?
                        if (ivGiftBox != null) {
                            id = R.id.tvBuyNow
                            val tvBuyNow = ViewBindings.findChildViewById(view, R.id.tvBuyNow) as TextView?
                            if (tvBuyNow != null) {
                                id = R.id.tvHH
                                val tvHH = ViewBindings.findChildViewById(view, R.id.tvHH) as TextView?
                                if (tvHH != null) {
                                    id = R.id.tvMM
                                    val tvMM = ViewBindings.findChildViewById(view, R.id.tvMM) as TextView?
                                    if (tvMM != null) {
                                        id = R.id.tvSS
                                        val tvSS = ViewBindings.findChildViewById(view, R.id.tvSS) as TextView?
                                        if (tvSS != null) {
                                            id = R.id.tvSubTitleDialog
                                            if ((ViewBindings.findChildViewById(view, R.id.tvSubTitleDialog) as TextView?) != null) {
                                                // The layout root must be a ConstraintLayout,
                                                // otherwise this cast throws ClassCastException.
                                                val root = view as ConstraintLayout
                                                // cardView, constraintLayout3 and tvSubTitleDialog
                                                // are only checked for presence; they are not passed
                                                // into the binding.
                                                binding = DialogSaleOffBinding(
                                                    root, btnBuyNow, btnClose, ivGiftBox,
                                                    tvBuyNow, tvHH, tvMM, tvSS
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds the id of the view that was being
        // looked up at that point.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from holding the host after detach; a later
        // onDismiss then notifies nobody.
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own shapes show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(R.drawable.ic_gift_box)
            .into(binding.ivGiftBox)

        // Only the first entry keyed item_sub_month is used. If there is none, tvBuyNow keeps its
        // layout text, and the buy button is still wired.
        with(BillingHelper.productPriceInfos) {
            for (priceInfo: ProductPriceInfo in this) {
                if (priceInfo.subsKey == "item_sub_month") {
                    // Price shown next to the real one: twice the monthly price
                    val priceMicro = priceInfo.priceMicro.toFloat() / 1000000 * 2
                    // Example: priceMicro 4,990,000 gives 4.99 * 2 = 9.98, formatted in the
                    // product's currency but with the default locale's pattern.
                    val currency = Currency.getInstance(priceInfo.currencyCode)
                    val priceFormat = priceInfo.price
                    val nf: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
                    nf.setCurrency(currency)
                    // For example, USD gives 2 and JPY gives 0; Currency returns -1 for
                    // pseudo-currencies, so this is clamped to keep setMaximumFractionDigits
                    // non-negative.
                    var fracDig: Int = currency.getDefaultFractionDigits()
                    fracDig = if (fracDig < 0) 0 else fracDig
                    nf.setMaximumFractionDigits(fracDig)
                    val compare_at_price = nf.format(priceMicro)
                    // The string resource takes the compare-at price first and the store price
                    // second, and the result is parsed as HTML so tags in the string style the
                    // text.
                    val buy_now_for = getString(R.string.buy_now_for, compare_at_price, priceFormat)
                    binding.tvBuyNow.text = Html.fromHtml(buy_now_for)
                    break
                }
            }
            // This handler is set after the loop, whether or not a matching product was found.
            binding.btnBuyNow.onClick {
                // The source is recorded before onSubscribe so the purchase flow can read where it
                // started.
                PremiumActivity.trackBuyPremium = TrackBuyPremium.FROM_DIALOG_SALE_OFF
                listener?.onSubscribe("item_sub_month")
            }
        }
        binding.btnClose.onClick {
            dismiss()
        }

        // The fragment itself is the lifecycle owner; each remaining-millis value is split by
        // splitTime into three strings for the hour, minute and second fields.
        timerViewModel.remainingMillisLive.observe(this) { remainingTime ->
            val (hours, minutes, seconds) = splitTime(remainingTime)
            binding.tvHH.text = hours
            binding.tvMM.text = minutes
            binding.tvSS.text = seconds
        }

        // Only a true value closes the dialog; false emissions are ignored.
        timerViewModel.finishedLive.observe(this) { timeUp ->
            if (timeUp) {
                dismiss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val dialog = dialog
        // Skips the call when the dialog is already showing or the fragment is already added, so
        // the same instance is not added to the manager twice.
        if (dialog?.isShowing != true && !isAdded) {
            super.show(manager, tag)
        }
    }

}
