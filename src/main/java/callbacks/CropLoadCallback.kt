package callbacks

import android.view.View
import android.widget.Toast
import code.name.monkey.retromusic.activities.theme.CropImageActivity
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.lutech.musicplayer.R

/** The crop screen's image load: the spinner goes away once it is in; a failed load closes the screen. */
class CropLoadCallback(private val activity: CropImageActivity) : LoadCallback {
    override fun onSuccess() {
        activity.binding.innerBinding.root.visibility = View.GONE
    }

    override fun onError(e: Throwable) {
        activity.binding.innerBinding.root.visibility = View.GONE
        Toast.makeText(activity, R.string.txt_cannot_load_image, Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
