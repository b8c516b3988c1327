/*
 * An image view that tints its drawable white as soon as it is built. The JvmOverloads constructor
 * lets XML inflation use the two-argument form, with a default style of 0.
 */
package code.name.monkey.retromusic.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AccentIcon @JvmOverloads constructor(context : Context, attributeSet: AttributeSet?, defStyle: Int = 0) : AppCompatImageView(context, attributeSet, defStyle){
    init {
        imageTintList = ColorStateList.valueOf(Color.WHITE)
    }

}
