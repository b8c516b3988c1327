/*
 * Checks that the home tab title in the main screen's bottom navigation follows the language code
 * stored under keyLang in the MusicPlayer preferences, and falls back to English when no code is
 * stored. Each case commits the code before building a fresh MainActivity, so the activity reads
 * it at creation. Each activity is destroyed before the next case, and Koin is stopped after the
 * test so the next test can start it again.
 */
package code.name.monkey.retromusic.activities

import android.content.Context
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.settle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguagesTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMainScreenShowsThePickedLanguageAndEnglishWhenNoneIsPicked() {
        bindMusicService()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MusicPlayer", Context.MODE_PRIVATE)
        // There are three cases: es gives Inicio, fr gives Accueil, and a null code gives Home,
        // because putString with null removes the key.
        for ((code, home) in listOf("es" to "Inicio", "fr" to "Accueil", null to "Home")) {
            // commit writes synchronously, so the value is in place before the activity is built.
            prefs.edit().putString("keyLang", code).commit()
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            settle()
            val tabs = controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            assertEquals(home, tabs.menu.findItem(R.id.action_home).title.toString())
            // Destroying each activity before the next case keeps only one MainActivity alive per
            // case.
            controller.pause().stop().destroy()
        }
    }
}
