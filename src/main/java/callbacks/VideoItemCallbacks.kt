package callbacks

import code.name.monkey.retromusic.model.Video

/** What a row of the videos list tells its screen: a tap on the row, or on its menu button. */
interface VideoItemCallbacks {
    fun onVideoClick(video: Video)

    fun onMenuClick(video: Video)
}
