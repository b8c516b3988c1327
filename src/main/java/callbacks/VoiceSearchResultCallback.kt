package callbacks

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import code.name.monkey.retromusic.fragments.search.SearchFragment

/** Puts the first phrase speech recognition heard into the search field, which searches for it. */
class VoiceSearchResultCallback(private val fragment: SearchFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            spoken?.firstOrNull()?.let { fragment.mSearchBinding.searchView.setText(it) }
        }
    }
}
