/*
 * Handles clicks on the crash screen by kind. Kind 0 opens a dialog with the error details taken
 * from the crash intent, with buttons to close or copy them, and a share button on ErrorActivity.
 * Any other kind does nothing.
 */
package app.listeners3

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import code.name.monkey.retromusic.activities.ErrorActivity
import com.lutech.musicplayer.R

/** Clicks on the crash screen; kind 0 shows the error's details, which can be copied or shared. */
class MultiClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val details = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.intent)
                // Passing null as the positive button's listener means that button just dismisses
                // the dialog.
                val dialog = AlertDialog.Builder(activity)
                    .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                    .setMessage(details)
                    .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                    .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy) { _, _ ->
                        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
                        // The details go to the clipboard as plain text under the label from the
                        // clipboard-label string.
                        clipboard.setPrimaryClip(
                            android.content.ClipData.newPlainText(
                                activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
                                details
                            )
                        )
                    }
                    .apply {
                        // The bug-report share button is added only when the crash screen is an
                        // ErrorActivity.
                        if (activity is ErrorActivity) {
                            setNegativeButton(R.string.txt_share_bug_report, BugReportClickListener(activity))
                        }
                    }
                    .show()
                // The message view exists only after show(). Unit 0 is TypedValue.COMPLEX_UNIT_PX,
                // which matches getDimension returning pixels.
                dialog.findViewById<TextView>(android.R.id.message)?.setTextSize(
                    0, activity.resources.getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size)
                )
            }
        }
    }
}
