package code.name.monkey.retromusic.fragments.base

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.navOptions
import app.support.AppHelpers
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.dialogs.SleepTimerDialog
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.lutech.musicplayer.R

/**
 * What the players' buttons open, from the activity that shows the player: the current song's
 * album or artist, its lyrics, the playing queue, the equalizer, the player's menu, or the way
 * back. A screen is opened only when it is a destination of the main screen's navigation graph.
 */
object BaseFragmentUtils {

    /** Opens destination over the main screen's tabs, when the graph holds it. */
    private fun navigate(activity: FragmentActivity, destination: Int, args: Bundle? = null) {
        val controller = AppHelpers.findNavController(activity)
        if (controller.graph.findNode(destination) == null) return
        // The player slides down so that the screen it opens shows.
        (activity as? MainActivity)?.collapsePanel()
        controller.navigate(destination, args, navOptions { launchSingleTop = true })
    }

    /** The current song's album. */
    @JvmStatic
    fun openPrimaryDetails(activity: FragmentActivity) {
        navigate(activity, R.id.albumDetailsFragment, bundleOf("extra_album_id" to MusicPlayerRemote.currentSong.albumId))
    }

    /** The current song's artist. */
    @JvmStatic
    fun openSecondaryDetails(activity: FragmentActivity) {
        navigate(activity, R.id.artistDetailsFragment, bundleOf("extra_artist_id" to MusicPlayerRemote.currentSong.artistId))
    }

    /** A tap on the album cover opens the current song's album. */
    @JvmStatic
    fun openCoverDetails(activity: FragmentActivity) = openPrimaryDetails(activity)

    /** A tap on the song's title opens its album. */
    @JvmStatic
    fun navigateFrom(activity: FragmentActivity) = openPrimaryDetails(activity)

    /** The controls' song title opens its album. */
    @JvmStatic
    fun navigateFromControls(activity: FragmentActivity) = openPrimaryDetails(activity)

    /** The peek player's artist line opens the artist. */
    @JvmStatic
    fun navigateFromPeekPlayer(activity: FragmentActivity) = openSecondaryDetails(activity)

    /** The player's lyrics button. */
    @JvmStatic
    fun navigateFromPlayer(activity: FragmentActivity) = showLyrics(activity)

    /** The player's queue button. */
    @JvmStatic
    fun open(activity: FragmentActivity) = showPlayingQueue(activity)

    /** The player's lyrics button. */
    @JvmStatic
    fun openFromActivity(activity: FragmentActivity) = showLyrics(activity)

    /** Confirming the cover's dialog shows the lyrics. */
    @JvmStatic
    fun onConfirm(activity: FragmentActivity) = showLyrics(activity)

    @JvmStatic
    fun showLyrics(activity: FragmentActivity) {
        navigate(activity, R.id.lyrics_fragment)
    }

    @JvmStatic
    fun showPlayingQueue(activity: FragmentActivity) {
        navigate(activity, R.id.playing_queue_fragment)
    }

    /** The equalizer, told it was opened from the player. */
    @JvmStatic
    fun openEqualizer(activity: FragmentActivity) {
        navigate(activity, R.id.equalizerFragment, bundleOf("isFromPlayer" to true))
    }

    /** Closes the player: the activity goes back. */
    @JvmStatic
    fun collapsePlayer(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    /** The player's menu: the playing queue, the lyrics, the equalizer. */
    @JvmStatic
    fun showPlayerMenu(activity: FragmentActivity) {
        val items = arrayOf<CharSequence>(
            activity.getString(R.string.player_menu_queue),
            activity.getString(R.string.player_menu_lyrics),
            activity.getString(R.string.player_menu_equalizer),
        )
        AlertDialog.Builder(activity)
            .setItems(items) { dialog, which ->
                dialog.dismiss()
                when (which) {
                    0 -> showPlayingQueue(activity)
                    1 -> showLyrics(activity)
                    else -> openEqualizer(activity)
                }
            }
            .show()
    }

    @JvmStatic
    fun openPlayerMenu(activity: FragmentActivity) = showPlayerMenu(activity)

    @JvmStatic
    fun showBottomSheet(activity: FragmentActivity) = showPlayerMenu(activity)

    /** The sleep timer dialog. */
    @JvmStatic
    fun openSleepTimer(activity: FragmentActivity) {
        SleepTimerDialog().show(activity.supportFragmentManager, "SLEEP_TIMER")
    }
}
