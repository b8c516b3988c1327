package styleable

import com.lutech.musicplayer.R

/** The attribute sets the app's custom views read from their XML. */
object Styleables {
    @JvmField
    val templateView: IntArray = R.styleable.TemplateView
}
