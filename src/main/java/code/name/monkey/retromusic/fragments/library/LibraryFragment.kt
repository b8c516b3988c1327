/*
 * Fills the library screen's container with the songs list, but only when the view is first made,
 * so a restore keeps the list the fragment manager brings back.
 */
package code.name.monkey.retromusic.fragments.library

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import code.name.monkey.retromusic.fragments.songs.SongsFragment
import com.lutech.musicplayer.R

/** The library: its songs list, from which the search opens with navOptions. */
class LibraryFragment : AbsMainActivityFragment(R.layout.fragment_library) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved state means the child list was restored, and replacing it again would throw it
        // and its state away.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.fragment_library_container, SongsFragment())
            }
        }
    }
}
