/*
 * Checks the user-info screen against stored profile data. A name saved under the "user_name"
 * preference must fill the name field. The dialog's item 1 must delete the banner image file, and
 * leaving the screen must clear the fragment's binding. The save button must refuse a
 * whitespace-only name with a toast and stay on the screen. Otherwise it must store the trimmed
 * name and navigate away. Each test builds its own MainActivity and stops Koin afterwards so tests
 * do not share a context.
 */
package code.name.monkey.retromusic.fragments.other

import androidx.navigation.fragment.NavHostFragment
import code.name.monkey.retromusic.TestDevice.pastOnboarding
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import com.lutech.musicplayer.R
import glide.ImageFiles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import util.PreferenceUtil

@RunWith(RobolectricTestRunner::class)
class UserInfoFragmentTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    @Test
    fun showsTheSavedNameAndRemovesTheBanner() {
        pastOnboarding()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // The name and banner file are put in place before navigating, so they exist when the
        // fragment builds its view.
        PreferenceUtil.sharedPreferences.edit().putString("user_name", "Ada").apply()
        ImageFiles.bannerImageFile().writeText("picture")
        val navHost = controller.get().supportFragmentManager
            .findFragmentById(R.id.fragment_container) as NavHostFragment
        navHost.navController.navigate(R.id.user_info_fragment)
        settle()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as UserInfoFragment
        assertEquals("Ada", fragment.binding!!.nameEdit.text.toString())

        // The static onDialogClick entry is called with item 1, the remove choice, instead of
        // tapping a shown dialog.
        UserInfoFragment.onDialogClick(fragment, 1)
        assertFalse(ImageFiles.bannerImageFile().exists())

        navHost.navController.popBackStack()
        settle()
        // Once popBackStack has destroyed the view, binding must be null so the fragment keeps no
        // reference to a dead view.
        assertNull(fragment.binding)
    }

    @Test
    fun theSaveButtonKeepsTheTrimmedNameAndRefusesABlankOne() {
        pastOnboarding()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val navHost = controller.get().supportFragmentManager
            .findFragmentById(R.id.fragment_container) as NavHostFragment
        navHost.navController.navigate(R.id.user_info_fragment)
        settle()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as UserInfoFragment
        val binding = fragment.binding!!
        // Three spaces are blank after trimming, so this save must be refused.
        binding.nameEdit.setText("   ")
        binding.fab.performClick()
        assertEquals(app.getString(R.string.error_empty_name), ShadowToast.getTextOfLatestToast())
        // A refused save leaves navigation on the user-info destination.
        assertEquals(R.id.user_info_fragment, navHost.navController.currentDestination!!.id)

        // "  Bob " trims to "Bob", the value the preference check below expects.
        binding.nameEdit.setText("  Bob ")
        binding.fab.performClick()
        settle()
        assertEquals("Bob", PreferenceUtil.sharedPreferences.getString("user_name", null))
        // A valid save navigates away from the screen.
        assertNotEquals(R.id.user_info_fragment, navHost.navController.currentDestination!!.id)
    }
}
