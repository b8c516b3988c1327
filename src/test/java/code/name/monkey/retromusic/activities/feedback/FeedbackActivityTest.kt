/*
 * Checks FeedbackActivity's submit gate, its image picking and the mail it sends. An overlay
 * covers the submit button until a problem is picked or non-blank text is entered, and the tests
 * watch both that overlay and the activity's showSubmitOverlay flag. Problem rows are clicked
 * through their RecyclerView view holders, which exist only after the list has been measured and
 * laid out, so layout runs before each lookup. Each test builds its activity into the shared
 * controller, and tearDown takes that controller down.
 */
package code.name.monkey.retromusic.activities.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    /**
     * Each test assigns this, so tearDown can pause, stop and destroy the same activity.
     */
    private lateinit var controller: ActivityController<FeedbackActivity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    /**
     * Gives the list a frame exactly 1000 pixels wide and at most 1000 tall so it binds rows.
     * Without a layout pass, findViewHolderForAdapterPosition returns null and the !! below
     * throws.
     */
    private fun layout(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1000, 1000)
    }

    @Test
    fun submittingWaitsForAProblemOrText() {
        controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        assertEquals(View.VISIBLE, binding.btnSubmitOverlay.visibility)
        // Six problems are offered.
        assertEquals(6, activity.mProblemAdapter.itemCount)

        binding.edtFeedback.setText("It stops")
        assertEquals(View.GONE, binding.btnSubmitOverlay.visibility)
        // Whitespace-only text counts as empty, so the overlay comes back.
        binding.edtFeedback.setText("  ")
        assertEquals(View.VISIBLE, binding.btnSubmitOverlay.visibility)

        // Picking the first problem frees the submit button; unpicking it blocks it again.
        layout(binding.rvProblem)
        val first = binding.rvProblem.findViewHolderForAdapterPosition(0)!!.itemView
        first.performClick()
        settle()
        // The click selects exactly the first problem, and nothing else is in the selection.
        assertEquals(listOf(activity.mProblemAdapter.problems[0]), activity.mProblemAdapter.selectedProblems)
        assertFalse(activity.showSubmitOverlay)
        assertEquals(View.GONE, binding.btnSubmitOverlay.visibility)
        // The list is laid out again before each lookup, since the click may have changed its
        // rows.
        layout(binding.rvProblem)
        binding.rvProblem.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertTrue(activity.showSubmitOverlay)
        assertEquals(View.VISIBLE, binding.btnSubmitOverlay.visibility)

        // Picked with text, unpicked, then the text cleared: blocked again.
        layout(binding.rvProblem)
        binding.rvProblem.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        binding.edtFeedback.setText("It stops")
        layout(binding.rvProblem)
        binding.rvProblem.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        binding.edtFeedback.setText("")
        // With no problem picked, clearing the text brings the overlay back, so the text check
        // also rechecks the problem selection.
        assertEquals(View.VISIBLE, binding.btnSubmitOverlay.visibility)
    }

    @Test
    fun pickedImagesJoinTheListUntilItIsFull() {
        controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(View.VISIBLE, activity.binding.btnAddImage.visibility)
        // Four picks go through the activity's own request code; receiveResult returns each one as
        // RESULT_OK with a content URI numbered 1 to 4.
        for (i in 1..4) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            @Suppress("DEPRECATION")
            activity.startActivityForResult(pick, activity.pickImageRequestCode)
            shadowOf(activity).receiveResult(
                pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://images/$i"))
            )
        }
        // Only the first three URIs are kept. The fourth arrives when the list is already full and
        // is dropped, and the add button is hidden.
        assertEquals((1..3).map { Uri.parse("content://images/$it") }, activity.mImageAdapter.imageUris)
        assertEquals(View.GONE, activity.binding.btnAddImage.visibility)
    }

    @Test
    fun submitMailsTheTextAndThePickedProblems() {
        controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val activity = controller.get()
        // The text has spaces around it; the mail body starts with the text trimmed.
        activity.binding.edtFeedback.setText(" It stops ")
        layout(activity.binding.rvProblem)
        activity.binding.rvProblem.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        activity.binding.btnSubmit.performClick()

        // Submitting starts a chooser that wraps the mail intent, which is read back from
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        // The selector's mailto: data limits the choice to mail apps, while the outer intent is a
        // multiple-attachment send.
        assertEquals(Uri.parse("mailto:"), mail.selector!!.data)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body is the trimmed text, a newline, then "Tag: " with the picked problem, a space
        // and a newline; only this start is checked.
        assertTrue(text.startsWith("It stops\nTag: ${activity.mProblemAdapter.problems[0]} \n"))
    }
}
