package adapters

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import code.name.monkey.retromusic.model.Song

/** The song list with a selection (songs.SongAdapter), as the add-songs screen names it. */
class SongAdapter(
    activity: FragmentActivity,
    dataSet: List<Song>,
    @LayoutRes itemLayoutRes: Int
) : songs.SongAdapter(activity, dataSet, itemLayoutRes)
