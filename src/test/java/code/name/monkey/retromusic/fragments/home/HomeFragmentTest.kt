/*
 * Tests the home tab of MainActivity with three seeded songs. The "Last added" row lists them
 * newest first. Song taps play until the fourth, which is held by DialogUnlockTheme; the dialog's
 * buy button starts PremiumActivity. Its watch-ads button, once a rewarded ad has been loaded into
 * AdsState, plays the held song and dismisses the dialog. openMainScreen builds the activity and
 * waits for the row to fill, and recentSongs lays the row out so that view holders exist.
 */
package code.name.monkey.retromusic.fragments.home

import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.AdsState
import ads.RewardedAdCallback
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.dialogs.DialogUnlockTheme
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Re-read on each use, so it always returns the application Robolectric is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>

    /** The device's media provider with three songs on the storage, and the music service to bind. */
    @Before
    fun setUp() {
        seedSongs("Alpha", "Beta", "Gamma")
        bindMusicService()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }


    /** Opens the main screen and waits (the library loads off the main thread) for the home tab's songs. */
    private fun openMainScreen(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until rvLastAdded exists and has items; a missing view or adapter counts as zero.
        assertSoon(true) { (controller.get().findViewById<RecyclerView>(R.id.rvLastAdded)?.adapter?.itemCount ?: 0) > 0 }
        return controller.get()
    }

    /** The home tab's "Last added" row, laid out. */
    private fun recentSongs(activity: MainActivity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.rvLastAdded).apply {
            measure(0, 0)
            // The explicit 2000 by 400 layout gives the row a size, so its items are bound and
            // findViewHolderForAdapterPosition can return them.
            layout(0, 0, 2000, 400)
        }

    private fun tapSong(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    @Test
    fun homeTabListsTheSeededSongsWhenTheMainScreenOpens() {
        val activity = openMainScreen()
        val list = recentSongs(activity)
        val titles = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        }
        // The titles come out in the reverse of the order passed to seedSongs.
        assertEquals(listOf("Gamma", "Beta", "Alpha"), titles)
        // With songs present, the empty-list placeholder stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutEmptyListSongs).visibility)
    }

    @Test
    fun songTapsPlayUntilTheFourthOpensTheUnlockDialogWhoseBuyOpensThePaywallAndAdUnlocks() {
        val activity = openMainScreen()
        val list = recentSongs(activity)
        // Three taps are allowed to play without any dialog.
        for (position in listOf(1, 2, 0)) {
            tapSong(list, position)
            // The expected title is looked up by the position's index in the same list; for
            // example, position 2 is at index 1, which gives Alpha.
            assertEquals(listOf("Beta", "Alpha", "Gamma")[listOf(1, 2, 0).indexOf(position)], MusicPlayerRemote.currentSong.title)
            assertTrue(MusicPlayerRemote.isPlaying())
        }
        assertNull(activity.supportFragmentManager.findFragmentByTag("DialogUnlockTheme"))

        // The fourth tap is on Beta, but it opens the unlock dialog and Gamma stays the current
        // song.
        tapSong(list, 1)
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogUnlockTheme") as DialogUnlockTheme
        assertTrue(dialog.requireDialog().isShowing)
        assertEquals("Gamma", MusicPlayerRemote.currentSong.title)
        // Its buy button opens the paywall; the dialog stays.
        dialog.requireDialog().findViewById<View>(R.id.btn_buy_premium).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Watching the rewarded ad, loaded ahead as the splash screen does, unlocks the held song.
        RewardedAd.load(app, app.getString(R.string.music_reward_ads_id), AdRequest.Builder().build(), RewardedAdCallback(null, app))
        settle()
        // The load just above, through RewardedAdCallback, is what leaves an ad in
        // AdsState.rewardedAd, and the !! fails if none arrived.
        val ad = AdsState.rewardedAd!!
        dialog.requireDialog().findViewById<View>(R.id.btn_watch_ads).performClick()
        settle()
        // Watching the ad replaces the stored ad; assertNotSame also passes if the field has
        // become null.
        assertNotSame(ad, AdsState.rewardedAd)
        assertFalse(dialog.isAdded)
        // The held tap on Beta is carried out once the ad unlocks it.
        assertEquals("Beta", MusicPlayerRemote.currentSong.title)
        assertTrue(MusicPlayerRemote.isPlaying())
    }
}
