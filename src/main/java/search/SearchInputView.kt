package search

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/** A search box: the query field it holds, and what follows a clear of it. */
class SearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /** The query field: the first EditText the box holds. */
    @JvmField
    var editText: EditText? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        editText = (0 until childCount).map { getChildAt(it) }.filterIsInstance<EditText>().firstOrNull()
    }

    /** After the query was cleared: the field takes focus again for the next query. */
    fun onTextCleared() {
        editText?.requestFocus()
    }
}
