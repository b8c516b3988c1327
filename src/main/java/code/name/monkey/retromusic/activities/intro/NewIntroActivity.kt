/*
 * Shows one of two intro layouts, chosen by AppConfig.introType, then moves the user on to the
 * premium or main screen. onCreate inflates both layouts, wraps each in its binding, hides the
 * system bars, clears the intro preference and, through dispatchStep, wires the next button and
 * sets the chosen root as content. Tapping next or swiping left calls
 * NativeAdHelper.loadIntroNativeAd with openNextScreen as the continuation, and onResume loads a
 * small native ad into the same variant. Every per-variant action goes through dispatchStep, so an
 * introType other than 1 or 2 leaves the screen with no content and no handlers.
 */
package code.name.monkey.retromusic.activities.intro

import ads2.AdsUtils as NativeAdHelper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.activities.premium.TrackBuyPremium
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.ads.TemplateView
import code.name.monkey.retromusic.extensions.setOnSafeClickListener
import com.lutech.musicplayer.R
import config.AppConfig
import app.ui.binding.AdItemBinding
import app.ui.binding.NativeAdBinding
import util.PreferenceUtil
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBindings

class NewIntroActivity : BaseActivity() {
    /**
     * Both bindings are assigned in onCreate, before any dispatchStep use, so onResume and
     * onTouchEvent always find them initialised.
     */
    lateinit var binding1: AdItemBinding
    lateinit var binding2: NativeAdBinding
    /**
     * X position of the last ACTION_DOWN, read back when the matching ACTION_UP arrives.
     */
    private var touchStartX = 0f
    /**
     * Horizontal distance, in the same pixel units as MotionEvent.x, that a drag must exceed to
     * count as a swipe.
     */
    private val swipeThreshold = 150

    /**
     * The intent carries FROM_INTRO and the FROM_INTRO tracking source for either target. This
     * activity is not finished here, so it stays on the back stack.
     */
    fun openNextScreen() {
        val intent = if (AdState.isPremiumScreenEnabled) {
            Intent(this, PremiumActivity::class.java)
        } else Intent(this, MainActivity::class.java)
        intent.putExtra("FROM_INTRO", true)
        intent.putExtra("TRACK_BUY_PREMIUM", TrackBuyPremium.FROM_INTRO)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looks up a required child view, failing with its resource name when absent
        fun requireChild(root: View, id: Int): View =
            ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        // Both layouts are inflated and checked on every create, whichever variant is shown. Each
        // layout must therefore contain every ID looked up below, or onCreate throws. Lookups
        // whose results are discarded serve only as that check.
        val introView1 = layoutInflater.inflate(R.layout.activity_new_intro_1, null, false)
        val btnNext1 = requireChild(introView1, R.id.btnNext) as TextView
        requireChild(introView1, R.id.main) as ConstraintLayout
        val myTemplate1 = requireChild(introView1, R.id.myTemplate) as TemplateView
        val myTemplateFull1 = requireChild(introView1, R.id.myTemplateFull) as TemplateView
        requireChild(introView1, R.id.tvDescriptionIntro) as TextView
        requireChild(introView1, R.id.viewPager) as ImageView
        // The cast assumes each layout's root is a ConstraintLayout, which the binding requires as
        // its root type.
        binding1 = AdItemBinding(introView1 as ConstraintLayout, btnNext1, myTemplate1, myTemplateFull1)

        val introView2 = layoutInflater.inflate(R.layout.activity_new_intro_2, null, false)
        val btnNext2 = requireChild(introView2, R.id.btnNext) as TextView
        requireChild(introView2, R.id.ivIndicator) as ImageView
        requireChild(introView2, R.id.main) as ConstraintLayout
        val myTemplate2 = requireChild(introView2, R.id.myTemplate) as TemplateView
        val myTemplateFull2 = requireChild(introView2, R.id.myTemplateFull) as TemplateView
        requireChild(introView2, R.id.tvDescriptionIntro) as TextView
        requireChild(introView2, R.id.viewPager) as ImageView
        binding2 = NativeAdBinding(introView2 as ConstraintLayout, btnNext2, myTemplate2, myTemplateFull2)

        // Adjust the system bars through the version-specific insets controller
        val currentWindow = window
        val decorView = window.decorView
        // The controller picks the window's platform insetsController at API 30 and above, and the
        // window itself below.
        val insetsController = WindowInsetsControllerCompat(currentWindow, decorView)
        insetsController.hide(2)
        // With this behaviour, hidden bars can be revealed temporarily by a swipe from the screen
        // edge.
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        val sharedPreferences = PreferenceUtil.getInstance(this).sharedPreferences
        val editor = sharedPreferences.edit()
        // The flag is cleared as soon as the intro is created, before the user moves on. apply()
        // writes it asynchronously.
        editor.putBoolean("SHOW_INTRO_SCREEN", false)
        editor.apply()

        // Click handlers are attached first and the content view is set in the second pass. Each
        // pass re-reads introType to pick the variant.
        dispatchStep { step ->
            when (step) {
                1 -> binding1.run {
                    // The safe-click listener hands over to the ad loader, which receives
                    // openNextScreen to run as its continuation.
                    titleText.setOnSafeClickListener {
                        NativeAdHelper.loadIntroNativeAd(
                            this@NewIntroActivity,
                            mediumAd,
                            { openNextScreen() },
                            AdState.isFullNativeEnabled
                        )
                    }
                }

                2 -> binding2.run {
                    titleText.setOnSafeClickListener {
                        NativeAdHelper.loadIntroNativeAd(
                            this@NewIntroActivity,
                            mediumAd,
                            { openNextScreen() },
                            AdState.isFullNativeEnabled
                        )
                    }
                }
            }
        }

        dispatchStep { step ->
            when (step) {
                1 -> setContentView(binding1.root)
                2 -> setContentView(binding2.root)
            }
        }
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
            }

            MotionEvent.ACTION_UP -> {
                val touchEndX = event.x
                val deltaX = touchEndX - touchStartX
                // deltaX is end minus start. For example, down at x=400 and up at x=200 gives
                // -200, which is below -150, so it counts as a left swipe.
                if (deltaX > swipeThreshold) {

                } else if (deltaX < -swipeThreshold) {
                    // A left swipe takes the same path as the next button: load the intro ad, then
                    // continue to openNextScreen.
                    dispatchStep { step ->
                        when (step) {
                            1 -> binding1.run {
                                NativeAdHelper.loadIntroNativeAd(
                                    this@NewIntroActivity,
                                    mediumAd,
                                    { openNextScreen() },
                                    AdState.isFullNativeEnabled
                                )
                            }

                            2 -> binding2.run {
                                NativeAdHelper.loadIntroNativeAd(
                                    this@NewIntroActivity,
                                    mediumAd,
                                    { openNextScreen() },
                                    AdState.isFullNativeEnabled
                                )
                            }
                        }
                    }
                }
            }
        }
        // The super result is returned even after a swipe, so this override never reports the
        // event as consumed on its own.
        return super.onTouchEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every resume, including a return from the next screen, so the small
        // native ad is requested again each time.
        dispatchStep { step ->
            when (step) {
                1 -> binding1.run {
                    NativeAdHelper.loadNativeAd(
                        this@NewIntroActivity, smallAd, R.string.music_native_intro_id, true
                    )
                }

                2 -> binding2.run {
                    NativeAdHelper.loadNativeAd(
                        this@NewIntroActivity, smallAd, R.string.music_native_intro_id, true
                    )
                }
            }
        }
    }

    companion object {
        // Runs the block with the intro variant (1 or 2) selected in AppConfig
        @JvmStatic
        fun dispatchStep(block: (Int) -> Unit) {
            // Only values 1 and 2 invoke the block; any other introType runs nothing.
            when (AppConfig.introType) {
                1 -> block(1)
                2 -> block(2)
            }
        }
    }
}
