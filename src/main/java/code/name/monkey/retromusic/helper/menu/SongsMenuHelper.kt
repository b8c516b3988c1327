/*
 * Maps a menu item id to an action on a list of songs. Queue actions go through MusicPlayerRemote,
 * which does nothing while no service is bound. Adding to a playlist and deleting open dialogs,
 * which get the songs as an ArrayList under CreatePlaylistDialog.EXTRA_SONGS and are shown with
 * their own tags. The result tells the caller whether the id was handled here.
 */
package code.name.monkey.retromusic.helper.menu

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import code.name.monkey.retromusic.dialogs.AddToPlaylistDialog
import code.name.monkey.retromusic.dialogs.CreatePlaylistDialog
import code.name.monkey.retromusic.dialogs.DeleteSongsDialog
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R

/** The actions of a menu over several songs at once. */
object SongsMenuHelper {
    /** Runs the action of menuItemId on songs; true when the id is one of these actions. */
    @JvmStatic
    fun handleMenuClick(activity: FragmentActivity, songs: List<Song>, menuItemId: Int): Boolean {
        when (menuItemId) {
            R.id.action_play_next -> {
                MusicPlayerRemote.playNext(songs)
                return true
            }
            R.id.action_add_to_current_playing -> {
                MusicPlayerRemote.enqueue(songs)
                return true
            }
            R.id.action_add_to_playlist -> {
                // The songs are copied into an ArrayList to be put in the argument bundle.
                AddToPlaylistDialog().apply { arguments = bundleOf(CreatePlaylistDialog.EXTRA_SONGS to ArrayList(songs)) }
                    .show(activity.supportFragmentManager, "ADD_PLAYLIST")
                return true
            }
            R.id.action_delete_from_device -> {
                // The delete dialog reads its songs under the same EXTRA_SONGS key as the playlist
                // dialogs.
                DeleteSongsDialog().apply { arguments = bundleOf(CreatePlaylistDialog.EXTRA_SONGS to ArrayList(songs)) }
                    .show(activity.supportFragmentManager, "DELETE_SONGS")
                return true
            }
        }
        // Any other id falls through to false, leaving the click for the caller to handle.
        return false
    }
}
