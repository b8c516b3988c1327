/*
 * Opens PermissionVer50Activity on its own and checks two things. Creating it must store false
 * under SHOW_PERMISSION_SCREEN in the default preferences. Clicking the storage row's right
 * container must request permissions with request code 100. tearDown destroys the activity and
 * stops Koin.
 */
package code.name.monkey.retromusic.activities

import androidx.preference.PreferenceManager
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
class PermissionVer50ActivityTest {
    private lateinit var controller: ActivityController<PermissionVer50Activity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    @Test
    fun theStorageRowAsksForThePermissions() {
        controller = Robolectric.buildActivity(PermissionVer50Activity::class.java).setup()
        val a = controller.get()
        // The default of true makes this fail unless the activity itself wrote false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("SHOW_PERMISSION_SCREEN", true))
        // The click target is the row's right container, not the whole row.
        a.binding.rightContainer.performClick()
        assertEquals(100, shadowOf(a).lastRequestedPermission.requestCode)
    }
}
