/*
 * Drives the profile screen's photo dialog under Robolectric. The test starts MainActivity past
 * onboarding and navigates its nav host to the user-info destination. It then calls
 * DialogClickListener directly with item indices instead of tapping a shown dialog. Item 0 must
 * start a content picker for images, and item 1 must delete the stored user image file. tearDown
 * pauses, stops and destroys the activity and stops Koin, so the next test can start its own Koin
 * context.
 */
package code.name.monkey.retromusic.fragments.other

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import code.name.monkey.retromusic.TestDevice.pastOnboarding
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import com.lutech.musicplayer.R
import glide.ImageFiles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ProfilePhotoTest {
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    @Test
    fun newPhotoOpensTheImagePickerAndRemoveDeletesThePhoto() {
        pastOnboarding()
        // setup() runs the activity through create, start and resume; settle() follows each
        // lifecycle or navigation step so the lookups below see the finished state.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val navHost = controller.get().supportFragmentManager
            .findFragmentById(R.id.fragment_container) as NavHostFragment
        navHost.navController.navigate(R.id.user_info_fragment)
        settle()
        // The shown destination is the nav host's primary navigation fragment, and the cast fails
        // if navigation landed anywhere else.
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as UserInfoFragment

        // The profile dialog's first item: the image picker's intent is started for a result.
        DialogClickListener(fragment, 0).onClick(null, 0)
        // The started intent is read from the activity's shadow, since Robolectric records it
        // instead of launching a picker.
        val picker = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)

        // The second item removes the saved photo.
        ImageFiles.userImageFile().writeText("picture")
        DialogClickListener(fragment, 0).onClick(null, 1)
        assertFalse(ImageFiles.userImageFile().exists())
    }
}
