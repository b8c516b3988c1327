/*
 * Checks that a playlist written through one RealRepository's room repository is read back through
 * a second RealRepository on the same application. The test inserts two songs into "Road", inserts
 * Alpha again, then removes Alpha, and expects the reopened store to hold the same playlist id
 * with Beta alone.
 */
package code.name.monkey.retromusic.repository

import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.db.toSongEntity
import com.google.common.collect.l_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoomRepositoryTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPlaylistKeepsItsSongsInTheDatabaseAcrossRepositories() {
        seedSongs("Alpha", "Beta")
        val context = RuntimeEnvironment.getApplication()
        val first = RealRepository(context)
        // Sorting by title makes the destructuring give Alpha first, then Beta.
        val (alpha, beta) = first.songs().sortedBy { it.title }
        val road = first.roomRepository.playlistByName("Road")
        first.roomRepository.insertSongs(l_2.t(road, listOf(alpha, beta)))
        first.roomRepository.insertSongs(listOf(alpha.toSongEntity(road.playlistId)))
        first.roomRepository.removeSongFromPlaylist(alpha.toSongEntity(road.playlistId))

        val reopened = RealRepository(context).roomRepository
        // Looking the name up again returns the existing playlist's id rather than a new one.
        assertEquals(road.playlistId, reopened.playlistByName("Road").playlistId)
        val stored = reopened.playlists().value!!.single()
        assertEquals("Road", stored.playlistEntity.playlistName)
        // After the second insert and one removal, Alpha is expected to be gone entirely.
        assertEquals(listOf("Beta"), stored.songs.map { it.title })
    }
}
