package code.name.monkey.retromusic.activities.theme

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import app.ui.binding.LoadingBinding
import app.ui.binding.SeekBarPanelBinding
import com.lutech.musicplayer.R

/** Shows the cropped theme picture (the "PATH" extra) as it would stand behind the app's screens. */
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
        val bitmap = intent.getStringExtra("PATH")?.let { BitmapFactory.decodeFile(it) }
        binding.artImage.setImageBitmap(bitmap)
        binding.thumbImage.setImageBitmap(bitmap)
        binding.innerBinding.root.visibility = View.GONE
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
