package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of a settings-style list: its children are laid out side by side. */
class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
