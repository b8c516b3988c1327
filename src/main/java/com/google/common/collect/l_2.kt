package com.google.common.collect

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import code.name.monkey.retromusic.db.PlaylistEntity
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.db.SongEntity
import code.name.monkey.retromusic.db.toSongEntity
import code.name.monkey.retromusic.model.Song
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Small helpers the screens share. */
object l_2 {
    /** The lowercase hex digits, high nibble first in toHexString. */
    @JvmField
    val d: CharArray = "0123456789abcdef".toCharArray()

    /** dp to pixels. */
    @JvmStatic
    fun e(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()

    /** Makes the dialog that wide: percent of the screen's width. */
    @JvmStatic
    fun l(fragment: DialogFragment, percent: Int) {
        val width = fragment.resources.displayMetrics.widthPixels * percent / 100
        fragment.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The navigation controller of the fragment's host. */
    @JvmStatic
    fun f(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** A dialog builder for the fragment's dialog, titled titleRes. */
    @JvmStatic
    fun j(titleRes: Int, fragment: DialogFragment): MaterialAlertDialogBuilder =
        MaterialAlertDialogBuilder(fragment.requireContext()).setTitle(titleRes)

    /** The song a stored (history) song stands for. */
    @JvmStatic
    fun q(entity: SongEntity): Song = Song(
        entity.songId, entity.title, entity.trackNumber, entity.year, entity.duration, entity.data,
        entity.dateAdded, entity.dateModified, entity.size, entity.albumId, entity.albumName,
        entity.artistId, entity.artistName, entity.composer, null
    )

    /** The song a stored play-count song stands for. */
    @JvmStatic
    fun p(entity: SongEntity): Song = q(entity)

    /** The songs stored songs stand for, in their order. */
    @JvmStatic
    fun s(entities: List<SongEntity>): List<Song> = entities.map { q(it) }

    /** The songs as stored songs of playlist. */
    @JvmStatic
    fun t(playlist: PlaylistEntity, songs: List<Song>): PlaylistWithSongs =
        PlaylistWithSongs(playlist, songs.map { it.toSongEntity(playlist.playlistId) })
}
