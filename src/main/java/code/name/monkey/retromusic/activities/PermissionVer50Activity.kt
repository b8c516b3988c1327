/*
 * Shows a permission screen whose layout variant comes from the integer preference
 * OPTION_PERMISSION_VER_51, which defaults to 1. onCreate inflates the layout and checks that each
 * required child view is present, packs the views into an AdBannerBinding and attaches click
 * listeners. It also writes SHOW_PERMISSION_SCREEN as false. onResume loads a native ad into the
 * binding and refreshes the switch icons and the action button from the permissions held at that
 * moment. The ad callbacks either reveal the inner layout or move on to MainActivity and close
 * this screen.
 */
package code.name.monkey.retromusic.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads2.AdCallback
import app.dialog.newDialogHelper
import app.dialog.newPickerHelper
import app.dialog.setTranslucentFlagForNavBar
import app.listeners2.ClickHandler
import app.listeners2.ClickHandler2
import app.listeners3.MiscActionClickListener
import app.listeners3.MultiClickListener
import ads2.AdsUtils.loadNativeAd
import app.ui.binding.AdBannerBinding
import app.ui.binding.LoadingBinding
import app.version.AndroidVersion
import app.views.ViewBindingUtils
import code.name.monkey.retromusic.activities.base.AbsMusicServiceActivity
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.ads.TemplateView
import code.name.monkey.retromusic.extensions.hide
import code.name.monkey.retromusic.extensions.show
import com.google.android.material.imageview.ShapeableImageView
import com.lutech.musicplayer.R
import permission.PermissionHelper

class PermissionVer50Activity : AbsMusicServiceActivity(), AdCallback {
    /**
     * Assigned only in onCreate, and only after every required view is found. onResume and both ad
     * callbacks read it, so they rely on onCreate having completed.
     */
    lateinit var binding: AdBannerBinding

    /** What the storage row asks for (ClickHandler2 requests it with code 100). */
    val permissions: Array<String>
        get() = PermissionHelper.storagePermissions()

    /** True when every permission the screen asks for is held. */
    fun hasPermissions(): Boolean = permissions.all {
        // all() checks each permission in turn and stops at the first one not granted; for an
        // empty array it returns true.
        androidx.core.content.ContextCompat.checkSelfPermission(this, it) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    override fun onAdSkipped() {
        // The ?. calls make this a no-op when innerBinding or its root is null.
        binding.innerBinding?.root?.visibility = View.VISIBLE
    }

    override fun onAdDismissed() {
        binding.innerBinding?.root?.visibility = View.GONE
        // Starting MainActivity and then calling finish() leaves this screen off the back stack,
        // so pressing back from MainActivity does not return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
        // super is not called, so back always closes this activity and nothing else runs.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the root is returned on its own and
        // setContentView attaches it later.
        val view = layoutInflater.inflate(R.layout.activity_permission_ve50, null, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var id = R.id.appNameText
        // Each successful lookup moves id on to the next view before checking it. The first lookup
        // that fails skips the rest of the nesting and reaches the throw at the end, with id still
        // naming that view.
        if (ViewBindingUtils.findChildViewById<TextView>(R.id.appNameText, view) != null) {
            id = R.id.btnContinue
            val continueText = ViewBindingUtils.findChildViewById<AppCompatTextView>(R.id.btnContinue, view)
            if (continueText != null) {
                id = R.id.btnLetgo
                val letGoButton = ViewBindingUtils.findChildViewById<AppCompatButton>(R.id.btnLetgo, view)
                if (letGoButton != null) {
                    id = R.id.btnSwitchNearby
                    val nearbySwitch = ViewBindingUtils.findChildViewById<ImageView>(R.id.btnSwitchNearby, view)
                    if (nearbySwitch != null) {
                        id = R.id.btnSwitchStorage
                        val storageSwitch = ViewBindingUtils.findChildViewById<ImageView>(R.id.btnSwitchStorage, view)
                        if (storageSwitch != null) {
                            id = R.id.itemNearbyPermission
                            val nearbyItem =
                                ViewBindingUtils.findChildViewById<RelativeLayout>(R.id.itemNearbyPermission, view)
                            if (nearbyItem != null) {
                                id = R.id.itemStoragePermission
                                val storageItem =
                                    ViewBindingUtils.findChildViewById<RelativeLayout>(R.id.itemStoragePermission, view)
                                if (storageItem != null) {
                                    id = R.id.iv_permission
                                    if (ViewBindingUtils.findChildViewById<ShapeableImageView>(R.id.iv_permission, view)
                                        != null
                                    ) {
                                        id = R.id.iv_permission_1
                                        if (ViewBindingUtils.findChildViewById<ShapeableImageView>(
                                                R.id.iv_permission_1,
                                                view
                                            ) != null
                                        ) {
                                            id = R.id.layoutLoadingAds
                                            val loadingView =
                                                ViewBindingUtils.findChildViewById<View>(R.id.layoutLoadingAds, view)
                                            if (loadingView != null) {
                                                // Wraps the included loading layout in its own
                                                // binding, which goes into AdBannerBinding below.
                                                val loadingBinding = LoadingBinding.bind(loadingView)
                                                id = R.id.lnContinue
                                                val continueLayout =
                                                    ViewBindingUtils.findChildViewById<LinearLayout>(R.id.lnContinue, view)
                                                if (continueLayout != null) {
                                                    id = R.id.myTemplate
                                                    val template =
                                                        ViewBindingUtils.findChildViewById<TemplateView>(R.id.myTemplate, view)
                                                    if (template != null) {
                                                        id = R.id.tvDescription
                                                        if (ViewBindingUtils.findChildViewById<TextView>(
                                                                R.id.tvDescription,
                                                                view
                                                            ) != null
                                                        ) {
                                                            id = R.id.tvGrantLater
                                                            if (ViewBindingUtils.findChildViewById<TextView>(
                                                                    R.id.tvGrantLater,
                                                                    view
                                                                ) != null
                                                            ) {
                                                                // The cast throws ClassCastException if the layout's
                                                                // root is not a ConstraintLayout.
                                                                val root = view as ConstraintLayout
                                                                // Only some of the views found above are passed in.
                                                                // The app name text, the two ShapeableImageViews,
                                                                // the description and the grant-later text are
                                                                // checked for presence but not kept.
                                                                binding = AdBannerBinding(
                                                                    root, continueText, letGoButton, nearbySwitch,
                                                                    storageSwitch, nearbyItem, storageItem,
                                                                    loadingBinding, continueLayout, template
                                                                )
                                                                setContentView(root)

                                                                setTranslucentFlagForNavBar()

                                                                // edit {} from core-ktx applies the change
                                                                // asynchronously by default. The flag is written on
                                                                // every successful creation, before any permission
                                                                // is granted.
                                                                val sharedPreferences = newPickerHelper().preferences
                                                                sharedPreferences.edit {
                                                                    putBoolean("SHOW_PERMISSION_SCREEN", false)
                                                                }

                                                                binding.apply {
                                                                    val optionPermission =
                                                                        this@PermissionVer50Activity.newPickerHelper()
                                                                            .preferences
                                                                            .getInt("OPTION_PERMISSION_VER_51", 1)
                                                                    // For 2, linearContainer is shown and actionButton
                                                                    // is hidden. For 3, only linearContainer is hidden.
                                                                    // For 1 (the default) or any other value, the views
                                                                    // stay as inflated. onResume handles the action
                                                                    // button for 3 separately.
                                                                    when (optionPermission) {
                                                                        2 -> {
                                                                            linearContainer.show()
                                                                            actionButton.hide()
                                                                        }
                                                                        3 -> {
                                                                            linearContainer.hide()
                                                                        }
                                                                    }
                                                                    // The platform's controller for this window hides the navigation bar; a swipe shows it
                                                                    // for a moment. Applied on every creation.
                                                                    val wic = WindowInsetsControllerCompat(window, window.decorView)
                                                                    wic.hide(WindowInsetsCompat.Type.navigationBars())
                                                                    wic.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                                                                    // Each listener receives this activity and an
                                                                    // integer argument. The same integer can go to
                                                                    // different listener classes, as with 1 here and
                                                                    // below.
                                                                    rightContainer?.setOnClickListener(
                                                                        ClickHandler2(this@PermissionVer50Activity, 1)
                                                                    )
                                                                    actionButton?.setOnClickListener(
                                                                        MiscActionClickListener(this@PermissionVer50Activity, 0)
                                                                    )
                                                                    titleText.setOnClickListener(
                                                                        MultiClickListener(this@PermissionVer50Activity, 1)
                                                                    )

                                                                    // On versions without the nearby permission, the
                                                                    // left row is neither shown nor wired here, and
                                                                    // onResume sets it to GONE.
                                                                    if (AndroidVersion.supportsNearbyPermission()) {
                                                                        leftContainer?.show()
                                                                        leftContainer?.setOnClickListener(
                                                                            ClickHandler(this@PermissionVer50Activity, 1)
                                                                        )
                                                                    }
                                                                }
                                                                // Returning here means the throw below is reached
                                                                // only when some lookup above failed.
                                                                return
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
                    }
                }
            }
        }
        // getResourceName yields the full package:type/name form of the first missing view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        Log.d("zzzzz", "IsShowNativePermissionAds ${AdState.isShowNativePermissionAds}")
        // Runs on every resume, so the ad request repeats each time the screen returns to the
        // foreground. Whether it is shown depends on the AdState flag.
        loadNativeAd(this, binding.adView, R.string.music_native_permission_id, AdState.isShowNativePermissionAds)

        val optionPermission = newPickerHelper().preferences.getInt("OPTION_PERMISSION_VER_51", 1)

        // In variant 3, the action button is enabled and visible only when both media and
        // Bluetooth-connect permissions are held. For example, with media granted and Bluetooth
        // not, it is disabled and GONE. Each check runs twice through two separate helper
        // instances.
        if (optionPermission == 3) {
            //Check nearby
            val dialogHelper = newDialogHelper()
            binding.actionButton.isEnabled = dialogHelper.hasMediaPermissions() &&
                    dialogHelper.hasBluetoothConnectPermission()
            val visibilityHelper = newDialogHelper()
            binding.actionButton.visibility = if (visibilityHelper.hasMediaPermissions()
                && visibilityHelper.hasBluetoothConnectPermission()
            ) View.VISIBLE else View.GONE

        }
        // The switch icon is rechecked on each resume, so a permission granted elsewhere (for
        // example in system settings) shows as on when the user comes back.
        if (newDialogHelper().hasMediaPermissions()) {
            binding.mediaImage.setImageResource(R.drawable.ic_switch_on)
        } else {
            binding.mediaImage.setImageResource(R.drawable.ic_switch_off)
        }

        // The Bluetooth switch is updated only where the nearby permission exists; otherwise the
        // whole left row is removed from the layout.
        if (AndroidVersion.supportsNearbyPermission()) {
            if (newDialogHelper().hasBluetoothConnectPermission()) {
                binding.iconImage?.setImageResource(R.drawable.ic_switch_on)
            } else {
                binding.iconImage?.setImageResource(R.drawable.ic_switch_off)
            }
        } else {
            binding.leftContainer.visibility = View.GONE
        }
    }
}
