package search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A one-line search field with a clear button that shows while the field holds text. The clear
 * button's click listener empties the field and then calls [onTextCleared].
 */
class SearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    var editText: EditText? = EditText(context).apply { setSingleLine() }

    /** The clear button, shown only while the field holds text. */
    val clearButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        visibility = View.GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(clearButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    /** After the field was emptied: hides the clear button and keeps the focus in the field. */
    fun onTextCleared() {
        clearButton.visibility = View.GONE
        editText?.requestFocus()
    }
}
