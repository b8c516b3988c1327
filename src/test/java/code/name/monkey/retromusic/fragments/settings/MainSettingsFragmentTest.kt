/*
 * Hosts the settings navigation graph in a plain AppCompatActivity and checks that rows on the
 * first settings page navigate to the now-playing, about and theme pages. After each visit the
 * graph is popped and the first page is fetched again from the host, because popping gives back a
 * fresh view. The about page is also checked for the installed version name and for the website
 * link intent.
 */
package code.name.monkey.retromusic.fragments.settings

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.fragments.about.AboutFragment
import com.lutech.musicplayer.R
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainSettingsFragmentTest {
    /**
     * Set in the test. tearDown uses it unguarded.
     */
    private lateinit var controller: ActivityController<AppCompatActivity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    @Test
    fun theRowsOpenTheSettingsPages() {
        controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() runs its creation, so the AppCompat
        // widgets inflated in the fragments find the attributes they need.
        controller.get().setTheme(R.style.Theme_AppCompat)
        controller.setup()
        val activity = controller.get()
        val navHost = NavHostFragment.create(R.xml.settings_graph)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        settle()
        // This local NavController shadows the activity controller field. tearDown still sees the
        // field.
        val controller = navHost.navController
        val main = navHost.childFragmentManager.primaryNavigationFragment as MainSettingsFragment

        main.requireView().findViewById<TextView>(R.id.nowPlayingSettings).performClick()
        settle()
        assertEquals(R.id.nowPlayingSettingsFragment, controller.currentDestination!!.id)
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is NowPlayingSettingsFragment)
        // Returns to the first page before the next row is tried.
        controller.popBackStack()
        settle()

        // The page is fetched again rather than reusing main, whose view was replaced when it was
        // popped.
        val mainAgain = navHost.childFragmentManager.primaryNavigationFragment as MainSettingsFragment
        mainAgain.requireView().findViewById<TextView>(R.id.aboutSettings).performClick()
        settle()
        val about = navHost.childFragmentManager.primaryNavigationFragment as AboutFragment
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        // versionName can be null, and the page then shows an empty string.
        assertEquals(version ?: "", about.requireView().findViewById<TextView>(R.id.appVersion).text.toString())
        about.requireView().findViewById<TextView>(R.id.website).performClick()
        // The website row starts an ACTION_VIEW intent whose data is AppConfig.websiteUrl.
        val website = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, website.action)
        assertEquals(AppConfig.websiteUrl, website.dataString)
        controller.popBackStack()
        settle()

        val last = navHost.childFragmentManager.primaryNavigationFragment as MainSettingsFragment
        last.requireView().findViewById<TextView>(R.id.themeSettings).performClick()
        settle()
        assertEquals(R.id.themeSettingsFragment, controller.currentDestination!!.id)
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is ThemeSettingsFragment)
    }
}
