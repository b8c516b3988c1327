package code.name.monkey.retromusic.activities

import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.listeners3.MiscClickListener
import binding.ScanMusicBinding
import code.name.monkey.retromusic.repository.RealRepository
import com.airbnb.lottie.LottieDrawable
import com.lutech.musicplayer.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import util.MimeTypeUtil

/**
 * Scans the device's storage for music: the scan button starts the scan (scanRunnable hands the
 * audio files to the media scanner), runScanTask then shows how many songs the library holds, and
 * the button, now Done, closes the screen.
 */
class ScanMusicActivity : BaseActivity() {

    lateinit var binding: ScanMusicBinding

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    private val repository: RealRepository by inject()

    /** Hands every audio file under the storage's root to the media scanner. */
    @JvmField
    val scanRunnable = Runnable {
        val context = applicationContext
        lifecycleScope.launch {
            val paths = withContext(Dispatchers.IO) {
                audioFilesIn(Environment.getExternalStorageDirectory()).map { it.path }
            }
            if (paths.isNotEmpty()) MediaScannerConnection.scanFile(context, paths.toTypedArray(), null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScanMusicBinding.bind(layoutInflater.inflate(R.layout.activity_scan_music, null))
        setContentView(binding.root)
        binding.scanAnimation.repeatCount = LottieDrawable.INFINITE
        binding.scanButton.setOnClickListener(MiscClickListener(this, 1))
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun audioFilesIn(directory: File): List<File> {
        val files = directory.listFiles() ?: return emptyList()
        return files.filter { !it.isHidden }.flatMap {
            if (it.isDirectory) audioFilesIn(it)
            else if (MimeTypeUtil.fileIsMimeType(it, "audio/*", MimeTypeMap.getSingleton())) listOf(it)
            else emptyList()
        }
    }

    companion object {
        /** Ends the scan: stops the animation, shows the library's song count and turns the button to Done. */
        @JvmStatic
        fun runScanTask(activity: ScanMusicActivity) {
            activity.lifecycleScope.launch {
                val count = withContext(Dispatchers.IO) { activity.repository.songs().size }
                val binding = activity.binding
                binding.scanAnimation.cancelAnimation()
                binding.resultText.visibility = View.VISIBLE
                binding.resultText.text = activity.getString(R.string.txt_scan_result, count)
                binding.scanButton.setText(R.string.txt_done)
            }
        }
    }
}
