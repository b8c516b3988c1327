package rating

import android.app.Dialog
import android.content.Context
import app.base.BaseActivity
import app.util3.MiscUtils.Companion.showSatisfiedDialog

/** The rating prompt, which is the satisfied dialog of [app.util3.MiscUtils]. */
object RateDialogHelper {
    @JvmStatic
    fun showRateDialog(
        activity: BaseActivity,
        context: Context,
        onGood: (() -> Unit)? = null,
        onNotReally: (() -> Unit)? = null
    ): Dialog = activity.showSatisfiedDialog(context, onGood, onNotReally)
}
