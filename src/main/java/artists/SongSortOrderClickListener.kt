package artists

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.edit
import code.name.monkey.retromusic.fragments.artists.AbsArtistDetailsFragment
import com.lutech.musicplayer.R
import util.PreferenceUtil

/** The artist page's song order menu: the picked order is stored, as the menu reads it back, and the page re-sorted. */
class SongSortOrderClickListener(val fragment: AbsArtistDetailsFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val sortOrder = when (item.itemId) {
            R.id.action_sort_order_title -> "title_key"
            R.id.action_sort_order_title_desc -> "title_key DESC"
            R.id.action_sort_order_year -> "year DESC"
            R.id.action_sort_order_song_duration -> "duration DESC"
            R.id.action_sort_order_album -> "album"
            else -> return false
        }
        item.isChecked = true
        PreferenceUtil.sharedPreferences.edit { putString("artist_detail_song_sort_order", sortOrder) }
        fragment.applySongSortOrder(sortOrder)
        return true
    }
}
