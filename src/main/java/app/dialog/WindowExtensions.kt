package app.dialog

import android.app.ActivityManager
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.e_2
import androidx.fragment.app.FragmentActivity
import com.lutech.musicplayer.R
import app.callbacks2.CodecInfoFilter as InsetsListenerFactory
import util.PreferenceUtil
import app.support.AppHelpers

/**
 * The status_bar view is hidden in edge-to-edge mode. If the layout has no such view, nothing
 * changes.
 */
fun AppCompatActivity.updateStatusBarVisibility() {
    val isEdgeToEdge = PreferenceUtil.isEdgeToEdge()

    // Access the rootView of the window decor view
    val rootView = window.decorView.rootView
    // Find the status bar view
    val statusBar = rootView.findViewById<View>(R.id.status_bar)

    // Update status bar visibility
    statusBar?.visibility = if (isEdgeToEdge) View.GONE else View.VISIBLE
}

/**
 * Sets the keep screen on flag.
 *
 * @param keepOn True if the screen should stay on, false otherwise.
 */
fun AppCompatActivity.setKeepScreenOn(keepOn: Boolean) {
    if (keepOn) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/**
 * Applies the keep screen on preference from SharedPreferences.
 */
fun AppCompatActivity.applyKeepScreenOnPreference() {
    val sharedPref = PreferenceUtil.preferences
    // A missing key reads as false, so by default the keep-screen-on flag is cleared.
    val isKeepScreenOnEnabled = sharedPref.getBoolean("keep_screen_on", false)
    if (isKeepScreenOnEnabled) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/**
 * Applies edge-to-edge configuration to the window if enabled in preferences.
 */
fun AppCompatActivity.setupEdgeToEdge() {
    // This only acts when the preference is on. Turning the preference off does not restore the
    // system bars here.
    if (PreferenceUtil.isEdgeToEdge()) {
        val window = this.window
        val decorView = window.decorView
        // Wraps the decor view for the insets controller
        val viewController = SoftwareKeyboardControllerCompat(decorView)
        val controller: e_2.e_3 = when {
            // SDK 30 and above use the platform WindowInsetsController
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> e_2.d_2(
                window.insetsController,
                viewController
            )
                .apply {
                    c = window
                }
            // SDK 26 - 29
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> e_2.c_2(
                window,
                viewController
            )
            // SDK 23 - 25
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> e_2.b_2(
                window,
                viewController
            )
            // Below SDK 23
            else -> e_2.a_2(
                window,
                viewController
            )
        }
        controller.e()
        // Hide the system bars
        controller.a(WindowInsetsCompat.Type.systemBars())
        // Enable drawing under notches (API 28 and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Set up an insets listener for the view
        ViewCompat.setOnApplyWindowInsetsListener(
            window.decorView,
            InsetsListenerFactory(3)
        )
    }
}

/**
 * Sets or clears the light navigation bar flag.
 *
 * @param isLightTheme True to set the flag, false to clear it.
 */
fun AppCompatActivity.setLightNavigationBar(isLightTheme: Boolean) {
    // The code toggles SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, which exists from API 26. Below that
    // the call does nothing. The read-modify-write keeps all other visibility bits.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val decorView = window.decorView
        var systemUiFlags = decorView.systemUiVisibility

        systemUiFlags = if (isLightTheme) {
            // If light theme, set light navigation bar flag
            systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            // If dark theme, clear light navigation bar flag
            systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }

        decorView.systemUiVisibility = systemUiFlags
    }
}

fun AppCompatActivity.updateStatusBarIconsForBackground() {
    val backgroundColor = AppHelpers.getSurfaceColor(this) // Get current background color
    // Luma uses weights 0.299/0.587/0.114, scaled to 0..1. White gives 1.0, so 1-1=0 < 0.4 and the
    // color counts as light. Grey 128 gives about 0.502, so 0.498 is not < 0.4 and it counts as
    // dark. The cutoff is brightness above 0.6.
    val brightness = (0.299 * Color.red(backgroundColor)
            + 0.587 * Color.green(backgroundColor)
            + 0.114 * Color.blue(backgroundColor)) / 255

    // A light background gets the light bar flag (dark icons)
    val isLightColor = 1 - brightness < 0.4
    setLightNavigationBar(isLightColor)
    setLightStatusBar(isLightColor)
}

/**
 * Sets or clears the light status bar flag.
 *
 * @param isLightTheme True to set the flag, false to clear it.
 */
fun AppCompatActivity.setLightStatusBar(isLightTheme: Boolean) {
    // The code toggles SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which exists from API 23. Below that the
    // call does nothing. All other visibility bits are kept.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = window.decorView
        var systemUiFlags = decorView.systemUiVisibility
        if (isLightTheme) {
            // If light theme, set light status bar flag
            systemUiFlags = systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // If dark theme, clear light status bar flag
            systemUiFlags = systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = systemUiFlags
    }
}

/**
 * Same luma test as updateStatusBarIconsForBackground: a color is light only when brightness is
 * above 0.6.
 */
fun AppCompatActivity.setLightStatusBarForColor(color: Int) {
    // Calculate brightness of the color
    val brightness = (0.299 * Color.red(color)
            + 0.587 * Color.green(color)
            + 0.114 * Color.blue(color)) / 255

    // A light color gets the light bar flag (dark icons)
    val isLightColor = 1 - brightness < 0.4
    setLightStatusBar(isLightColor)
}

fun AppCompatActivity.setStatusBarColor2(color: Int) {
    // Tìm StatusBar view và thay đổi màu sắc của status bar
    val statusBar = window.decorView.rootView.findViewById<View>(R.id.status_bar)
    if (statusBar != null) {
        // Sử dụng màu gốc cho Android M trở lên
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            statusBar.setBackgroundColor(color)
        } else {
            // HSVToColor returns an opaque color, so the original alpha is put back afterwards.
            // For example, 0x80FF0000 has its value cut from 1.0 to 0.9 (red about 230) and keeps
            // alpha 0x80.
            val alpha = Color.alpha(color)
            val colorHSV = FloatArray(3)
            Color.colorToHSV(color, colorHSV)
            colorHSV[2] *= 0.9f // Giảm độ sáng
            val modifiedColor = Color.HSVToColor(colorHSV)

            statusBar.setBackgroundColor((alpha shl 24) + (modifiedColor and 0x00ffffff))
        }
    } else {
        // Nếu không tìm thấy status bar, sử dụng window.statusBarColor (Android M trở lên)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = color
        } else {
            // Đối với Android dưới M, sử dụng phương pháp thay màu thay thế
            val alpha = Color.alpha(color)
            val colorHSV = FloatArray(3)
            Color.colorToHSV(color, colorHSV)
            colorHSV[2] *= 0.9f // Giảm độ sáng
            val modifiedColor = Color.HSVToColor(colorHSV)

            window.statusBarColor = (alpha shl 24) + (modifiedColor and 0x00ffffff)
        }
    }
    // The light flag follows the surface color, not the color just applied.
    setLightStatusBarForColor(AppHelpers.getSurfaceColor(this))
}

fun FragmentActivity.setTaskDescriptionColor(color: Int) {
    // Force alpha amount to 255
    val fullAlphaColor = color or 0xff000000.toInt()

    // Check if the current Android version is Pie or above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The (label, iconRes, color) constructor exists from API 28. Older versions get only the
        // title, so the color is dropped there.
        setTaskDescription(
            ActivityManager.TaskDescription(
                getTitle() as String, // The title of the activity
                -1, // No icon resource
                fullAlphaColor // The desired color with full alpha
            )
        )
    } else {
        setTaskDescription(
            ActivityManager.TaskDescription(
                getTitle() as String // Default title for older versions
            )
        )
    }
}

fun AppCompatActivity.applyTaskDescriptionColor() {
    setTaskDescriptionColor(
        AppHelpers.getSurfaceColor(this)
    )
}
