package code.name.monkey.retromusic.activities.feedback

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lutech.musicplayer.R

/** The views of the feedback screen. */
class FeedbackBinding(@JvmField val root: View) {
    @JvmField val btnBack: View = root.findViewById(R.id.btnBack)
    @JvmField val rvProblem: RecyclerView = root.findViewById(R.id.rvProblem)
    @JvmField val edtFeedback: EditText = root.findViewById(R.id.edtFeedback)
    @JvmField val rvImage: RecyclerView = root.findViewById(R.id.rvImage)
    @JvmField val btnAddImage: View = root.findViewById(R.id.btnAddImage)
    @JvmField val btnSubmit: View = root.findViewById(R.id.btnSubmit)
    /** Lies over the submit button while there is nothing to send, so it takes the click. */
    @JvmField val btnSubmitOverlay: View = root.findViewById(R.id.btnSubmitOverlay)
}
