package app.nav

import android.os.Bundle
import androidx.core.os.bundleOf

/** The arguments handed to a navigation destination. */
object NavArgs {
    /** A bundle holding each pair's value under its key. */
    @JvmStatic
    fun bundleOf(pairs: Array<out Pair<String, Any?>>): Bundle = bundleOf(*pairs)
}
