package code.name.monkey.retromusic.activities.theme

import app.listeners2.ClickHandler
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import app.ui.binding.CropImageBinding
import app.ui.binding.LoadingBinding
import app.listeners2.ClickHandler2
import com.isseiaoki.simplecropview.CropImageView
import com.lutech.musicplayer.R
import java.io.File

/**
 * Crops the picture the intent's data names to a square for a theme background; the title button
 * saves the crop and opens it in PreviewImageActivity.
 */
class CropImageActivity : BaseActivity() {
    lateinit var binding: CropImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_crop_image, null, false)
        binding = CropImageBinding(
            view as ConstraintLayout,
            view.findViewById<ImageView>(R.id.btnBack),
            view.findViewById<TextView>(R.id.tvCrop),
            view.findViewById<CropImageView>(R.id.cropImageView),
            LoadingBinding.bind(view.findViewById(R.id.layoutLoadingAds))
        )
        setContentView(binding.root)
        binding.image.setOnClickListener(ClickHandler(this, 3))
        binding.title.setOnClickListener { saveCrop() }
        // The picture loads off the main thread; the spinner shows until it is in.
        ClickHandler2(this, 3).onClick(binding.cropImageView)
    }

    private fun saveCrop() {
        val cropped = binding.cropImageView.croppedBitmap ?: return
        // The applied theme (theme_crop.jpg) changes only when the preview's apply is tapped.
        val file = File(cacheDir, "theme_pending.jpg")
        file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        startActivity(Intent(this, PreviewImageActivity::class.java).putExtra("PATH", file.absolutePath))
        finish()
    }
}
