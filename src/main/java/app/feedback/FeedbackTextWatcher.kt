/*
 * Keeps the submit overlay button in step with the feedback text. After each edit the overlay is
 * shown only when the trimmed text is empty and the activity's showSubmitOverlay flag is set, and
 * is hidden otherwise.
 */
package app.feedback

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import code.name.monkey.retromusic.activities.feedback.FeedbackActivity

class FeedbackTextWatcher(val activity: FeedbackActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Reads the text from the binding rather than the Editable argument. Whitespace-only input
        // counts as empty, so typing spaces leaves the overlay up when the flag is set.
        if (activity.binding.edtFeedback.text.trim().isEmpty()) {
            // edittexts body is empty
            if (activity.showSubmitOverlay) {
                // Show submit overlay
                activity.binding.btnSubmitOverlay.visibility = View.VISIBLE
            } else {
                // Hide submit overlay
                activity.binding.btnSubmitOverlay.visibility = View.GONE
            }
        } else {
            // edittexts body is not empty
            // Hide submit overlay
            activity.binding.btnSubmitOverlay.visibility = View.GONE
        }
    }
}
