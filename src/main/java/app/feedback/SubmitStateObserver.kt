/*
 * Decides, whenever the problem adapter reports a change, whether the submit overlay button is
 * shown. The decision uses the selected problems and the feedback text. The result is stored in
 * the activity's showSubmitOverlay flag, which FeedbackTextWatcher reads on later edits.
 */
package app.feedback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.activities.feedback.FeedbackActivity
import com.lutech.musicplayer.R

class SubmitStateObserver(val activity: FeedbackActivity) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        // If no items is selected
        if (activity.mProblemAdapter.selectedProblems.isEmpty()) {
            // With nothing selected, the overlay is visible only while the trimmed feedback text
            // is empty.
            if (activity.binding.edtFeedback.text.trim().isEmpty()) {
                // Show submit overlay
                activity.showSubmitOverlay = true
                activity.binding.btnSubmitOverlay.visibility = View.VISIBLE
            } else {
                // edittexts body is not empty
                // Hide submit overlay
                activity.showSubmitOverlay = true
                activity.binding.btnSubmitOverlay.visibility = View.GONE
            }
        } else {
            // If the fifth or sixth problem is selected
            if (activity.mProblemAdapter.selectedProblems.contains(
                    activity.resources.getStringArray(
                        R.array.problemArray
                    ).toList()[4]
                ) || activity.mProblemAdapter.selectedProblems.contains(
                    activity.resources.getStringArray(
                        R.array.problemArray
                    ).toList()[5]
                )
            ) {
                // When the entry at index 4 or 5 of problemArray is selected, the overlay appears
                // only if the text is empty. With text present, neither the flag nor the
                // visibility is touched here. Reading index 5 throws if problemArray has fewer
                // than six entries.
                if (activity.binding.edtFeedback.text.trim().isEmpty()) {
                    // Show submit overlay
                    activity.showSubmitOverlay = true
                    activity.binding.btnSubmitOverlay.visibility = View.VISIBLE
                }
            } else {
                // Hide submit overlay
                activity.showSubmitOverlay = false
                activity.binding.btnSubmitOverlay.visibility = View.GONE
            }
        }
    }
}
