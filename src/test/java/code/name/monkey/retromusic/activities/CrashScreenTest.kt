package code.name.monkey.retromusic.activities

import android.os.Handler
import android.os.Looper
import android.widget.Button
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import code.name.monkey.retromusic.StartProgram
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs on the start command's host, which starts the manifest's providers before the Application. */
@RunWith(StartProgram.Host::class)
class CrashScreenTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anExceptionThrownInTheRunningAppOpensTheCrashScreenWhoseRestartGoesToTheSplash() {
        seedSongs("Alpha")
        bindMusicService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        Handler(Looper.getMainLooper()).post { throw IllegalStateException("thrown on the main thread") }
        StartProgram.deliverUncaught(assertThrows(IllegalStateException::class.java) { settle() })

        assertTrue(main.isFinishing)
        val crash = shadowOf(main).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, crash.component!!.className)
        assertTrue(CustomActivityOnCrash.getStackTraceFromIntent(crash)!!.contains("thrown on the main thread"))
        val error = Robolectric.buildActivity(ErrorActivity::class.java, crash).setup().get()
        assertFalse(error.isFinishing)

        // Restart starts the splash screen, then ends the process (refused here).
        assertThrows(SecurityException::class.java) {
            error.findViewById<Button>(R.id.customactivityoncrash_error_activity_restart_button).performClick()
        }
        assertEquals(SplashActivity::class.java.name, shadowOf(error).nextStartedActivity.component!!.className)
    }
}
