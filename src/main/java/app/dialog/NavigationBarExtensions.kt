package app.dialog

import android.app.Activity
import android.view.WindowManager

/** Lets the window draw behind a translucent navigation bar. */
fun Activity.setTranslucentFlagForNavBar() {
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
}
