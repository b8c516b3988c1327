/*
 * Keeps the search screen's results in step with its field: each finished edit hands the field's
 * whole text to the fragment's search.
 */
package callbacks

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.SearchBinding2
import code.name.monkey.retromusic.fragments.search.SearchFragment

/** Searches again for the search field's text each time it changes. */
class SearchTextWatcher(
    private val binding: SearchBinding2,
    private val fragment: SearchFragment
) : TextWatcher {
    /**
     * Only the finished text is searched, so this hook and the next stay empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.search(binding.searchView.text.toString())
    }
}
