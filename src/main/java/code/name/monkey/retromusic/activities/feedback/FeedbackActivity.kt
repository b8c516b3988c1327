package code.name.monkey.retromusic.activities.feedback

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BaseActivity
import app.feedback.FeedbackTextWatcher
import app.feedback.ImageAdapter
import app.feedback.ImageCountObserver
import app.feedback.ProblemAdapter
import app.feedback.SubmitStateObserver
import app.listeners3.ActionClickListener2
import app.listeners3.OptionClickListener
import app.listeners3.ScreenClickListener
import com.lutech.musicplayer.R

/**
 * The feedback screen: the problems the user picks, a text and up to maxImageCount screenshots,
 * sent by mail. Submitting stays blocked (showSubmitOverlay) until a problem is picked or text
 * is typed.
 */
class FeedbackActivity : BaseActivity() {
    lateinit var binding: FeedbackBinding
    lateinit var mProblemAdapter: ProblemAdapter
    lateinit var mImageAdapter: ImageAdapter

    @JvmField
    var showSubmitOverlay = true

    @JvmField
    val maxImageCount = 3

    /** The request code of the image picker started from the add-image button. */
    @JvmField
    val pickImageRequestCode = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedbackBinding(layoutInflater.inflate(R.layout.activity_feedback, null))
        setContentView(binding.root)

        mProblemAdapter = ProblemAdapter(this, resources.getStringArray(R.array.problemArray).toList())
        mProblemAdapter.registerAdapterDataObserver(SubmitStateObserver(this))
        binding.rvProblem.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        binding.rvProblem.adapter = mProblemAdapter

        mImageAdapter = ImageAdapter(this, ArrayList())
        mImageAdapter.registerAdapterDataObserver(ImageCountObserver(this))
        binding.rvImage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImage.adapter = mImageAdapter

        binding.edtFeedback.addTextChangedListener(FeedbackTextWatcher(this))

        binding.btnBack.setOnClickListener(ScreenClickListener(this, 1))
        binding.btnAddImage.setOnClickListener(ActionClickListener2(this, 1))
        binding.btnSubmit.setOnClickListener(OptionClickListener(this, 1))
    }

    /** A picked image joins the list, unless the list is full already. */
    @Deprecated("The image picker is started with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && uri != null &&
            mImageAdapter.imageUris.size < maxImageCount
        ) {
            mImageAdapter.imageUris.add(uri)
            mImageAdapter.notifyDataSetChanged()
        }
    }
}
