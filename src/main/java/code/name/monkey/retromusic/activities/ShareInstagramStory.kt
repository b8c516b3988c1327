/*
 * Keeps a share card in step with playback. onCreate builds the view binding, wires the back arrow
 * and the share button, and fills the card through showSong. showSong reads
 * MusicPlayerRemote.currentSong and runs again on two events that AbsMusicServiceActivity passes
 * down: the service connecting, and the playing song's metadata changing. So the card follows the
 * song without any polling.
 */
package code.name.monkey.retromusic.activities

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.listeners3.ShareClickListener
import app.ui.binding.HomeBinding2
import code.name.monkey.retromusic.activities.base.AbsMusicServiceActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.util.MusicUtil
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lutech.musicplayer.R

/**
 * A card of the current song (cover, title, artist) in [HomeBinding2.mainContent], for sharing as
 * a story image with the share button; the toolbar's back arrow leaves.
 */
class ShareInstagramStory : AbsMusicServiceActivity() {

    lateinit var binding: HomeBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_instagram_story)
        // The root is child 0 of the content frame and must be a CoordinatorLayout, or the cast
        // throws. The views are passed by position, so their order must match HomeBinding2's
        // constructor.
        binding = HomeBinding2(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as CoordinatorLayout,
            findViewById<AppCompatImageView>(R.id.image),
            findViewById<LinearLayout>(R.id.mainContent),
            findViewById<MaterialButton>(R.id.shareButton),
            findViewById<MaterialTextView>(R.id.title),
            findViewById<MaterialTextView>(R.id.text),
            findViewById<MaterialToolbar>(R.id.toolbar)
        )
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.button.setOnClickListener(ShareClickListener(this, 1))
        // This call can run before the service is bound; onServiceConnected repeats it once the
        // service is connected.
        showSong()
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        showSong()
    }

    override fun onPlayingMetaChanged() {
        super.onPlayingMetaChanged()
        showSong()
    }

    private fun showSong() {
        val song = MusicPlayerRemote.currentSong
        binding.primaryText.text = song.title
        binding.secondaryText.text = song.artistName
        // Glide shows the default art while the cover loads and keeps it if loading the album art
        // URI fails.
        Glide.with(this)
            .load(MusicUtil.getAlbumArtUri(song.albumId))
            .placeholder(R.drawable.default_album_art)
            .error(R.drawable.default_album_art)
            .into(binding.imageView)
    }
}
