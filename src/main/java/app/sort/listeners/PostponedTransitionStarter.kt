/*
 * Runnable that, when run, starts the album details fragment's postponed enter transition.
 */
package app.sort.listeners

import android.view.View

import code.name.monkey.retromusic.fragments.albums.AlbumDetailsFragment

class PostponedTransitionStarter(
    val view: View,
    val fragment: AlbumDetailsFragment,
) : Runnable {

    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
