package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** A strip of folder names that scrolls sideways when the path is long. */
class BreadCrumbLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {
    init {
        isHorizontalScrollBarEnabled = false
    }
}
