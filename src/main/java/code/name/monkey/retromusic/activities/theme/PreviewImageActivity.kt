package code.name.monkey.retromusic.activities.theme

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import app.base.BaseActivity
import app.blur.BlurJob
import app.blur.BlurJobRunner
import app.blur.BlurOptions
import app.callbacks.ResultCallbackAdapter
import app.ui.binding.LoadingBinding
import app.ui.binding.SeekBarPanelBinding
import com.lutech.musicplayer.R
import util.PreferenceUtil
import java.io.File

/**
 * Shows the cropped theme picture (the "PATH" extra) as it would stand behind the app's screens,
 * with its blur behind the controls; the title button applies it as the theme.
 */
class PreviewImageActivity : BaseActivity() {
    lateinit var binding: SeekBarPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_preview_image, null, false)
        binding = SeekBarPanelBinding(
            view as ConstraintLayout,
            view.findViewById<ImageView>(R.id.btnBack),
            view.findViewById<TextView>(R.id.tvTitle),
            view.findViewById<ImageView>(R.id.ivPreview),
            view.findViewById<ImageView>(R.id.ivThumb),
            view.findViewById<ConstraintLayout>(R.id.controlsLayout),
            LoadingBinding.bind(view.findViewById(R.id.layoutLoadingAds)),
            view.findViewById<SeekBar>(R.id.seekBarBlur),
            view.findViewById<SeekBar>(R.id.seekBarDim)
        )
        setContentView(binding.root)
        binding.albumImage.setOnClickListener { finish() }
        binding.titleText.setOnClickListener { apply() }
        val bitmap = intent.getStringExtra("PATH")?.let { path -> File(path).inputStream().use { BitmapFactory.decodeStream(it) } }
        binding.artImage.setImageBitmap(bitmap)
        binding.thumbImage.setImageBitmap(bitmap)
        binding.innerBinding.root.visibility = View.GONE
        if (bitmap != null) {
            binding.artImage.doOnLayout { blurBehindControls(it) }
        }
    }

    /** The picture, blurred, goes behind the controls (ResultCallbackAdapter.b). */
    private fun blurBehindControls(picture: View) {
        if (picture.width == 0 || picture.height == 0) return
        val options = BlurOptions().apply {
            radius = 4
            sampling = 8
            width = picture.width
            height = picture.height
        }
        val result = ResultCallbackAdapter(this, 0)
        BlurJob.EXECUTOR.execute(BlurJobRunner(BlurJob(picture, options) { result.b(it.bitmap) }))
    }

    /**
     * The picture becomes the theme (KEY_THEME) and counts as a theme change of this session
     * (TIME_APPLIED_THEME, which the theme screen's back reads); back to the theme screen.
     */
    private fun apply() {
        val picked = File(intent.getStringExtra("PATH") ?: return)
        val theme = picked.copyTo(File(cacheDir, "theme_crop.jpg"), overwrite = true)
        getSharedPreferences("MusicPlayer", Context.MODE_PRIVATE).edit()
            .putString("KEY_THEME", Uri.fromFile(theme).toString()).apply()
        val times = PreferenceUtil.sharedPreferences.getInt("TIME_APPLIED_THEME", 0) + 1
        PreferenceUtil.sharedPreferences.edit().putInt("TIME_APPLIED_THEME", times).apply()
        finish()
    }
}
