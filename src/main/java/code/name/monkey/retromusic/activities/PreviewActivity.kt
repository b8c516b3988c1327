/*
 * Plays the media at the path given in the "PATH" intent extra with an ExoPlayer attached to a
 * PlayerView. The player is built in onCreate and started there. It is released on pause and on
 * stop, and rebuilt in onResume when absent. A result for request code 321 shows a success or
 * error toast, and closes the screen on RESULT_OK.
 */
package code.name.monkey.retromusic.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.base.BaseActivity
import code.name.monkey.retromusic.repository.RealRepository as Repository
import app.listeners3.ActionClickListener2
import app.listeners3.OptionClickListener
import app.listeners3.ScreenClickListener
import util.PreferenceUtil
import code.name.monkey.retromusic.dialogs.DialogRemoveAds
import com.lutech.musicplayer.R
import org.koin.android.ext.android.getKoin
import java.util.Collections

class PreviewActivity : BaseActivity() {

    /**
     * Resolved from Koin on first access and cached. SYNCHRONIZED means only one thread runs the
     * lookup.
     */
    private val injectedService: Repository by lazy<Repository>(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(Repository::class, null, null)
    }
    private var player: ExoPlayer? = null
    @JvmField
    var path = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        // The remove-ads dialog appears only when the stored option equals 3.
        if (PreferenceUtil.getRemoveAdsOption() == 3) {
            DialogRemoveAds().show(supportFragmentManager, "DialogRemoveAds")
        }
        path = intent.getStringExtra("PATH") ?: ""
        // Initialize the player.
        preparePlayer()
        // play() is called only here; players rebuilt in onResume are prepared but not started.
        // With an empty path no player exists, and ?. makes this a no-op.
        player?.play()

        findViewById<ImageView>(R.id.btnBack).setOnClickListener(ScreenClickListener(this, 0))

        findViewById<ImageView>(R.id.btnShare).setOnClickListener(ActionClickListener2(this, 0))

        findViewById<ImageView>(R.id.btnMore).setOnClickListener(OptionClickListener(this, 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 321) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(this,R.string.txt_delete_successfully,Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this,R.string.txt_some_thing_error_delete,Toast.LENGTH_SHORT).show()
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // On first launch onCreate has already built the player, so nothing is rebuilt here. After
        // onPause or onStop has released the player, it is built again.
        if (player == null) {
            preparePlayer()
        }
    }

    public override fun onPause() {
        super.onPause()

        releasePlayer()
    }

    public override fun onStop() {
        super.onStop()
        // onPause has usually released the player already, so this call then only sets null again.
        releasePlayer()
    }

    private fun preparePlayer() {
        // With no path, nothing is built and player stays null.
        if (path == "") {
            return
        }
        val playerBuilder = ExoPlayer.Builder(this)
        // A builder may build one player: build() fails on a second call.
        val builder = playerBuilder.build()

        val playerView = findViewById<PlayerView>(R.id.videoView)
        playerView.player = builder
        val mediaItemBuilder = MediaItem.Builder()
        mediaItemBuilder.setUri(Uri.parse(path))
        val mediaItem: MediaItem = mediaItemBuilder.build()

        // Replace the whole playlist with the single item and start from its default position.
        val list = Collections.singletonList(mediaItem)
        builder.setMediaItems(list)
        builder.prepare()
        player = builder

    }

    private fun releasePlayer() {
        val currentPlayer = player
        // After release the instance cannot be reused, so the field is cleared and preparePlayer
        // must build a new one.
        if (currentPlayer != null) {
            currentPlayer.release()
        }
        player = null
    }
}
