package code.name.monkey.retromusic.fragments.other

import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.db.PlaylistEntity
import code.name.monkey.retromusic.db.SongEntity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.repository.RealRepository
import code.name.monkey.retromusic.service.MusicService
import com.android.providers.media.MediaProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailListFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(MediaProvider::class.java).create("media")
        for ((i, name) in listOf("Alpha", "Beta", "Gamma").withIndex()) {
            val file = File(Environment.getExternalStorageDirectory(), "Music/$name.mp3")
            file.parentFile!!.mkdirs()
            file.writeBytes(byteArrayOf(1, 2, 3))
            file.setLastModified((1_000_000L + i) * 1000)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(600_000, 0))
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent()))
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /** The lists load off the main thread: waits for the expected value a little before asserting. */
    private fun <T> assertSoon(expected: T, actual: () -> T) {
        repeat(100) {
            if (actual() == expected) return
            Thread.sleep(10)
            settle()
        }
        assertEquals(expected, actual())
    }

    private fun shownList(activity: MainActivity): DetailListFragment {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return navHost.childFragmentManager.primaryNavigationFragment as DetailListFragment
    }

    private fun titles(fragment: DetailListFragment): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        }
    }

    @Test
    fun homeRowHeadersAndShortcutsOpenTheSongsOfTheirType() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()
        // Nothing in the program records plays yet: the songs are put in the history as the player would.
        val repository = GlobalContext.get().get<RealRepository>()
        val songs = repository.songs()
        val played = l_2.t(PlaylistEntity(0, false, "played"), listOf("Beta", "Alpha").map { t -> songs.first { it.title == t } }).songs
        @Suppress("UNCHECKED_CAST")
        (repository.roomRepository.historySongs() as MutableLiveData<List<SongEntity>>).value = played

        activity.findViewById<android.view.View>(R.id.btnRecentPlayed).performClick()
        settle()
        val history = shownList(activity)
        assertEquals("History", history.requireView().findViewById<MaterialToolbar>(R.id.toolbar).title)
        assertSoon(listOf("Beta", "Alpha")) { titles(history) }

        // A tap plays the list from that song.
        history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("Alpha", MusicPlayerRemote.currentSong.title)

        // The shuffle shortcut's type is the library, last added first.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        activity.findViewById<android.view.View>(R.id.actionShuffle).performClick()
        settle()
        val lastAdded = shownList(activity)
        assertEquals("Last added", lastAdded.requireView().findViewById<MaterialToolbar>(R.id.toolbar).title)
        assertSoon(listOf("Gamma", "Beta", "Alpha")) { titles(lastAdded) }
    }
}
