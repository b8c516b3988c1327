/*
 * Pages through a list of songs, one fragment per song, and each fragment loads that song's album
 * art with Glide. The pager makes a fresh AlbumCoverFragment for a position through newInstance,
 * which stores the song in the fragment's arguments. The fragment reads the song back once its
 * view is created. The companion also builds a confirm dialog for a cover fragment.
 */
package code.name.monkey.retromusic.adapter.album

import app.menu.ConfirmDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.util.MusicUtil
import com.bumptech.glide.Glide
import com.lutech.musicplayer.R

/** One page per song of [dataSet], each showing that song's album cover. */
class AlbumCoverPagerAdapter(
    fragmentManager: FragmentManager,
    private val dataSet: List<Song>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = dataSet.size

    /**
     * Passing the song through arguments rather than a constructor lets the fragment get it back
     * when the state adapter or the system recreates it.
     */
    override fun getItem(position: Int): Fragment = AlbumCoverFragment.newInstance(dataSet[position])

    /** The album cover of the song in its arguments (a default picture while none loads). */
    class AlbumCoverFragment : Fragment(R.layout.fragment_album_cover) {

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // API 33 adds the typed getParcelable, and older versions only have the untyped,
            // deprecated one. Without a song the view keeps its layout image.
            val song = if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelable(EXTRA_SONG, Song::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable(EXTRA_SONG)
            } ?: return
            // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops
            // when the page goes away.
            Glide.with(this)
                .load(MusicUtil.getAlbumArtUri(song.albumId))
                .placeholder(R.drawable.default_album_art)
                .error(R.drawable.default_album_art)
                .into(view.findViewById<ImageView>(R.id.albumCoverImage))
        }

        companion object {
            private const val EXTRA_SONG = "song"

            /** The cover's options: a confirm opens the lyrics of the song. */
            @JvmStatic
            fun showOptions(fragment: AlbumCoverFragment) {
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setMessage(R.string.txt_show_lyrics)
                    .setPositiveButton(android.R.string.ok, ConfirmDialogClickListener(fragment))
                    .setNegativeButton(R.string.action_cancel, null)
                    .show()
            }

            fun newInstance(song: Song): AlbumCoverFragment = AlbumCoverFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_SONG, song) }
            }
        }
    }
}
