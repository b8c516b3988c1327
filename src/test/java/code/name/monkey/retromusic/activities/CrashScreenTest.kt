/*
 * Runs MainActivity under Robolectric, throws an exception on the main looper and hands it to the
 * default uncaught-exception handler as a device's runtime would. It then checks that the crashed
 * screen finishes and that the crash screen is started with the stack trace in its intent. It also
 * checks that the crash screen's restart button starts the splash. The crash library's provider is
 * created by hand first, and each controller the test builds is kept so that tearDown can stop
 * those screens and put the JVM's handler back.
 */
package code.name.monkey.retromusic.activities

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.widget.Button
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.provider.CaocInitProvider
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Read when the test instance is made, before the crash library's provider runs, so tearDown
     * can restore the JVM's own handler for later tests.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    /** The process ends after the crash: its screens stop, and the JVM's own handler comes back. */
    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        stopKoin()
    }

    /** The device starts the crash library's provider as the manifest declares it (Robolectric does not). */
    private fun startCrashProvider() {
        val app = RuntimeEnvironment.getApplication()
        // single throws unless the manifest declares exactly one provider of that class. Creating
        // it from the declared ProviderInfo gives it the manifest's authority.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            .single { it.name == CaocInitProvider::class.java.name }
        Robolectric.buildContentProvider(CaocInitProvider::class.java).create(declared)
    }

    @Test
    fun anExceptionThrownInTheRunningAppOpensTheCrashScreenWhoseRestartGoesToTheSplash() {
        startCrashProvider()
        seedSongs("Alpha")
        bindMusicService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        settle()
        Handler(Looper.getMainLooper()).post { throw IllegalStateException("thrown on the main thread") }
        // settle runs the posted block, and the exception escapes idleFor. assertThrows hands it
        // back, and deliverUncaught passes it to the default handler with the process exit
        // refused.
        StartProgram.deliverUncaught(assertThrows(IllegalStateException::class.java) { settle() })

        // The crash library's handler finishes the screen that crashed and starts ErrorActivity,
        // carrying the stack trace that getStackTraceFromIntent reads back.
        assertTrue(main.isFinishing)
        val crash = shadowOf(main).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, crash.component!!.className)
        assertTrue(CustomActivityOnCrash.getStackTraceFromIntent(crash)!!.contains("thrown on the main thread"))
        val error = Robolectric.buildActivity(ErrorActivity::class.java, crash).setup().also { screens += it }.get()
        assertFalse(error.isFinishing)

        // Restart starts the splash screen, then ends the process (refused here).
        assertThrows(SecurityException::class.java) {
            // The click's process exit surfaces as the SecurityException assertThrows expects, and
            // the splash intent it started is still recorded on the shadow.
            StartProgram.refusingExit { error.findViewById<Button>(R.id.customactivityoncrash_error_activity_restart_button).performClick() }
        }
        assertEquals(SplashActivity::class.java.name, shadowOf(error).nextStartedActivity.component!!.className)
    }
}
