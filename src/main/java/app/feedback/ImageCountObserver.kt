/*
 * Shows the add-image button while the activity's image adapter holds fewer URIs than
 * maxImageCount, and hides it once the limit is reached. The check reruns on each full data-set
 * change.
 */
package app.feedback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.activities.feedback.FeedbackActivity

class ImageCountObserver(val activity: FeedbackActivity) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        activity.binding.btnAddImage.visibility =
            if (activity.mImageAdapter.imageUris.size < activity.maxImageCount) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
