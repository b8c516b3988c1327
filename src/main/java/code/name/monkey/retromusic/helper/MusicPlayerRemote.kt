package code.name.monkey.retromusic.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.service.MusicService

/**
 * The screens' way to the music service. bindToService starts and binds it; until it is bound,
 * every request does nothing and every answer is that of an empty queue.
 */
object MusicPlayerRemote {

    /** Answered as the audio session id while no service is bound. */
    const val NO_AUDIO_SESSION = -4

    @JvmField
    var musicService: MusicService? = null

    private val connections = HashMap<ServiceToken, ServiceBinder>()

    class ServiceToken(val context: Context)

    /**
     * Starts the service, binds context to it and answers the token that unbinds it, or null when
     * the service cannot be bound. callback hears of the connection after the remote has it.
     */
    @JvmStatic
    fun bindToService(context: Context, callback: ServiceConnection?): ServiceToken? {
        val intent = Intent(context, MusicService::class.java)
        try {
            context.startService(intent)
        } catch (e: IllegalStateException) {
            // Not allowed from the background; binding still creates the service.
        }
        val binder = ServiceBinder(callback)
        if (context.bindService(intent, binder, Context.BIND_AUTO_CREATE)) {
            val token = ServiceToken(context)
            connections[token] = binder
            return token
        }
        return null
    }

    @JvmStatic
    fun unbindFromService(token: ServiceToken?) {
        val binder = connections.remove(token ?: return) ?: return
        token.context.unbindService(binder)
        if (connections.isEmpty()) musicService = null
    }

    private class ServiceBinder(val callback: ServiceConnection?) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            musicService = (service as? MusicService.LocalBinder)?.getService()
            callback?.onServiceConnected(name, service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            callback?.onServiceDisconnected(name)
            musicService = null
        }
    }

    @JvmStatic
    val currentSong: Song
        get() = musicService?.currentSong ?: Song.emptySong

    fun currentSong(): Song = currentSong

    fun currentSongId(): Long = currentSong.id

    @JvmStatic
    val position: Int
        get() = musicService?.position ?: -1

    @JvmStatic
    val playingQueue: List<Song>
        get() = musicService?.playingQueue ?: emptyList()

    @JvmStatic
    val songProgressMillis: Int
        get() = musicService?.songProgressMillis ?: -1

    @JvmStatic
    val songDurationMillis: Int
        get() = musicService?.songDurationMillis ?: -1

    @JvmStatic
    val repeatMode: Int
        get() = musicService?.repeatMode ?: MusicService.REPEAT_MODE_NONE

    @JvmStatic
    val shuffleMode: Int
        get() = musicService?.shuffleMode ?: MusicService.SHUFFLE_MODE_NONE

    @JvmStatic
    val audioSessionId: Int
        get() = musicService?.audioSessionId ?: NO_AUDIO_SESSION

    @JvmStatic
    fun isPlaying(): Boolean = musicService?.isPlaying == true

    @JvmStatic
    fun isPlayingOrQueued(song: Song): Boolean = playingQueue.contains(song)

    /** Plays queue from startPosition, or only makes it the queue when startPlaying is false. */
    @JvmStatic
    fun openQueue(startPosition: Int, queue: List<Song>, startPlaying: Boolean) {
        musicService?.openQueue(queue, startPosition, startPlaying)
    }

    /** Opens queue with shuffle on, from a random song of it. */
    @JvmStatic
    fun openAndShuffleQueue(queue: List<Song>, startPlaying: Boolean) {
        val service = musicService ?: return
        if (queue.isEmpty()) return
        service.setShuffleMode(MusicService.SHUFFLE_MODE_SHUFFLE)
        service.openQueue(queue, queue.indices.random(), startPlaying)
    }

    /** Makes queue the queue from its first song. */
    @JvmStatic
    fun setQueue(queue: List<Song>, startPlaying: Boolean) {
        openQueue(0, queue, startPlaying)
    }

    /** Plays songs from the first, or shuffled. */
    @JvmStatic
    fun playSongs(songs: List<Song>, shuffle: Boolean) {
        if (shuffle) {
            openAndShuffleQueue(songs, true)
        } else {
            musicService?.setShuffleMode(MusicService.SHUFFLE_MODE_NONE)
            openQueue(0, songs, true)
        }
    }

    @JvmStatic
    fun pauseSong() {
        musicService?.pause()
    }

    @JvmStatic
    fun resumePlaying() {
        musicService?.play()
    }

    @JvmStatic
    fun playNextSong() {
        musicService?.playNextSong()
    }

    /** Moves on to the next song. */
    @JvmStatic
    fun playNext() {
        playNextSong()
    }

    @JvmStatic
    fun playPreviousSong() {
        musicService?.playPreviousSong()
    }

    /** Puts song right after the current one. */
    @JvmStatic
    fun playNext(song: Song) {
        musicService?.playNext(listOf(song))
    }

    @JvmStatic
    fun playNext(songs: List<Song>) {
        musicService?.playNext(songs)
    }

    @JvmStatic
    fun enqueue(song: Song) {
        musicService?.enqueue(listOf(song))
    }

    @JvmStatic
    fun enqueue(songs: List<Song>) {
        musicService?.enqueue(songs)
    }

    @JvmStatic
    fun removeFromQueue(song: Song) {
        musicService?.removeSongs(listOf(song))
    }

    @JvmStatic
    fun removeFromQueue(songs: List<Song>) {
        musicService?.removeSongs(songs)
    }

    /** Takes the song at position out of the queue, that copy only. */
    @JvmStatic
    fun removeFromQueue(position: Int) {
        musicService?.removeSongAt(position)
    }

    /** Plays the queue's song at position. */
    @JvmStatic
    fun playSongAt(position: Int) {
        musicService?.playSongAt(position)
    }

    /** Moves the queue's song at from to the place to. */
    @JvmStatic
    fun moveSong(from: Int, to: Int) {
        musicService?.moveSong(from, to)
    }

    @JvmStatic
    fun clearQueue() {
        musicService?.clearQueue()
    }

    /** Seeks in the current song; answers the position, or -1 with no service. */
    @JvmStatic
    fun seekTo(millis: Int): Int = musicService?.seek(millis) ?: -1

    @JvmStatic
    fun cycleRepeatMode() {
        musicService?.cycleRepeatMode()
    }

    @JvmStatic
    fun toggleShuffleMode() {
        musicService?.toggleShuffle()
    }
}
