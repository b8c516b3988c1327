/*
 * Shows a weekly subscription offer with a live countdown, and fails to attach unless the host
 * implements DialogConfirmListener. onCreateView binds six required views into HeaderBinding3 and
 * restarts the countdown in SleepTimerViewModel. onViewCreated then reads that binding, so it must
 * run after onCreateView. It counts how often the dialog was opened, fills prices from
 * BillingHelper, wires the buy and close actions, and observes the timer. Remaining time updates
 * two text fields, and a finished signal dismisses the dialog.
 */
package code.name.monkey.retromusic.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import app.ui.binding.HeaderBinding3

import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.activities.premium.TrackBuyPremium
import code.name.monkey.retromusic.customview.GradientTextView
import code.name.monkey.retromusic.extensions.setOnSafeClickListener
import code.name.monkey.retromusic.utils.CountDownViewModelSingleton

import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import com.lutech.musicplayer.R.id as ViewIds

import listeners.DialogConfirmListener

import util.PreferenceUtil

import ads2.SleepTimer
import ads2.SleepTimerViewModel

import app.dialog.splitTime

import androidx.viewbinding.ViewBindings

class DialogRamadanOffer : DialogFragment() {

    companion object {
        /**
         * Default for the open counter when the preference key is absent, so the first opening
         * stores 1.
         */
        const val NO_VALUE = 0
    }

    /**
     * Assigned in onCreateView only after all six lookups succeed; a read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HeaderBinding3
    /**
     * Set in onAttach and cleared in onDetach, so the null-safe calls below do nothing after
     * detach.
     */
    private var listener: DialogConfirmListener? = null
    /**
     * Built on first access, which is in onCreateView, by ViewModelProvider with
     * CountDownViewModelSingleton as factory and this fragment as owner.
     */
    private val timerViewModel : SleepTimerViewModel by lazy {
        ViewModelProvider(this, CountDownViewModelSingleton).get(
            SleepTimerViewModel::class.java
        )
    }

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        l_2.l(this, 90)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that lacks the interface makes attach fail with a RuntimeException.
        if (context is DialogConfirmListener)
            listener = context
        else throw RuntimeException("$context must implement DialogConfirmListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_ramadan_offer, container, false)
        // Binds every required child view; the id of the first missing one is reported
        var missingId = ViewIds.btnBuyNow
        val btnBuyNow = ViewBindings.findChildViewById(view, ViewIds.btnBuyNow) as LinearLayout?
        if (btnBuyNow != null) {
            // missingId is advanced before each lookup, so when tvMM is absent the exception below
            // names tvMM.
            missingId = ViewIds.btn_close
            val btnClose = ViewBindings.findChildViewById(view, ViewIds.btn_close) as AppCompatImageView?
            if (btnClose != null) {
                missingId = ViewIds.tvMM
                val tvMM = ViewBindings.findChildViewById(view, ViewIds.tvMM) as TextView?
                if (tvMM != null) {
                    missingId = ViewIds.tvPriceWeekly
                    val tvPriceWeekly = ViewBindings.findChildViewById(view, ViewIds.tvPriceWeekly) as TextView?
                    if (tvPriceWeekly != null) {
                        missingId = ViewIds.tvPriceWeeklyDiscount
                        val tvPriceWeeklyDiscount =
                            ViewBindings.findChildViewById(view, ViewIds.tvPriceWeeklyDiscount) as GradientTextView?
                        if (tvPriceWeeklyDiscount != null) {
                            missingId = ViewIds.tvSS
                            val tvSS = ViewBindings.findChildViewById(view, ViewIds.tvSS) as TextView?
                            if (tvSS != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                binding = HeaderBinding3(
                                    view as ConstraintLayout, btnBuyNow, btnClose, tvMM,
                                    tvPriceWeekly, tvPriceWeeklyDiscount, tvSS
                                )
                                // Taps outside the dialog no longer close it; the back key still
                                // cancels it.
                                dialog?.setCanceledOnTouchOutside(false)

                                // Restart the countdown
                                val viewModel = timerViewModel
                                // Cancelling first keeps an older timer from ticking against the
                                // same view model. finished is reset so the new run starts
                                // unfinished.
                                viewModel.timer?.cancel()
                                viewModel.finished.value = false
                                // The stored timer is what the next onCreateView cancels before
                                // starting another run of timerDurationMillis.
                                viewModel.timer =
                                    SleepTimer(viewModel, viewModel.timerDurationMillis).start()

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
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

        val sharedPref = PreferenceUtil.sharedPreferences
        // Reads the stored count, or 0 when absent.
        val times_open = sharedPref.getInt("TIMES_OPEN_RAMADAN_DIALOG",
            NO_VALUE
        )

        // Every view creation adds one, including one after a configuration change; edit applies
        // asynchronously by default.
        sharedPref.edit {
            putInt(
                "TIMES_OPEN_RAMADAN_DIALOG",
                times_open + 1
            )
        }
        // setPaintFlags adds strike-through to the existing paint flags, marking secondText as the
        // crossed-out price.
        binding.secondText.setPaintFlags(binding.secondText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG);

        // Only entries with subsKey "item_sub_week" are used. If that entry also has offer key
        // "week-ramadan", its price goes into both text fields. If several entries match, the last
        // one wins. If none match, the layout texts stay.
        for (se in BillingHelper.productPriceInfos ) {
            if (se.subsKey == "item_sub_week") {
                Log.d("444444423", "initView: "+se.price)
                binding.secondText.text = se.price
                if (se.productOfferKey == "week-ramadan") {
                    binding.gradientText.text = se.price
                    Log.d("444444423", "initView: "+se.price)
                }
            }

        }
        // Records the purchase source and then asks the host to subscribe to "item_sub_week"; the
        // dialog itself stays open.
        binding.container.setOnSafeClickListener {
            PremiumActivity.trackBuyPremium = TrackBuyPremium.FROM_DIALOG_SALE_OFF

            listener?.onSubscribe("item_sub_week")
        }
        binding.imageView.setOnSafeClickListener {
            // Only a MainActivity host dismisses directly; any other host just gets onDismiss and
            // decides itself.
            if(context is MainActivity)  dismiss()
            else listener?.onDismiss()
        }

        /*-----observer variables-------*/
        timerViewModel.remainingMillisLive.observe(this) { remainingTime ->
            val parts = splitTime(remainingTime)
            // splitTime returns three parts. The second part goes to firstText and the third part
            // goes to thirdText.
            val dayPart = parts.first
            val monthPart = parts.second
            val yearPart = parts.third
            binding.firstText.text = monthPart
            binding.thirdText.text = yearPart
        }


        timerViewModel.finishedLive.observe(this) { timeUp ->
            if (timeUp) {
                dismiss()
            }
        }
        /*-----    end observer variables-------*/
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing while a dialog is visible or the fragment is already added, so repeated
        // calls do not stack instances.
        if (dialog?.isShowing != true && !isAdded) {
            super.show(manager, tag)
        }
    }

}
