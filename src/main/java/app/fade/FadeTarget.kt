package app.fade

import android.view.View

/** Something whose [view] an animator fades by setting its alpha. */
interface FadeTarget {
    val view: View
}
