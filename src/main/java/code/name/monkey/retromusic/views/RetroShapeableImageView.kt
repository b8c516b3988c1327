package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

/** An image view with rounded corners. */
class RetroShapeableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ShapeableImageView(context, attrs) {
    init {
        shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(CORNER_RADIUS_DP * resources.displayMetrics.density)
            .build()
    }

    companion object {
        private const val CORNER_RADIUS_DP = 8f
    }
}
