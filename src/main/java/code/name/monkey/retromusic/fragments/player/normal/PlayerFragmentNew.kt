/*
 * Hosts a player screen with three tabs (queue, song, lyrics) over a pager, and puts an unlock
 * dialog in front of queue playback. onCreateView builds the binding by looking up each required
 * view by hand. onViewCreated trims the toolbar menu, builds the custom tab views on the IO
 * dispatcher, attaches the pager adapter on the middle page, and registers page and tab listeners
 * that share the binding. playFromList saves the request in currentSongState, and the dialog
 * callbacks replay that saved request. setTabSelected dereferences the tab text fields with !!, so
 * it relies on the onViewCreated coroutine having assigned them.
 */
package code.name.monkey.retromusic.fragments.player.normal

import adapters.PlayerPagerAdapter
import rewarded.RewardedAdHelper
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import callbacks.PlaybackCallbacks
import callbacks.ServiceCallbacks
import app.listeners3.MiscActionClickListener
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.activities.premium.TrackBuyPremium
import code.name.monkey.retromusic.dialogs.DialogUnlockTheme
import code.name.monkey.retromusic.extensions.onClick
import code.name.monkey.retromusic.extensions.setupToolbar
import code.name.monkey.retromusic.fragments.base.AbsPlayerFragment
import code.name.monkey.retromusic.glide.playlistPreview.createPreviewScope
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.CurrentSongState
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.util.MusicUtil
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.lutech.musicplayer.R
import app.ui.binding.HomePagerBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.PageChangeListener
import listeners.TabSelectionListener
import app.dialog.MediaHelper
import util.PreferenceUtil
import util.unlockCount
import app.support.AppHelpers
import toast.ToastHelper
import unlock.UnlockCallbacks

class PlayerFragmentNew :
    AbsPlayerFragment(R.layout.fragment_player_new), SharedPreferences.OnSharedPreferenceChangeListener, CoroutineScope,
    PlaybackCallbacks, ServiceCallbacks, UnlockCallbacks, OnUserEarnedRewardListener {

    /**
     * Assigned only in onCreateView; onViewCreated and onResume read it, so any access before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var mPlayerFragBinding: HomePagerBinding

    /**
     * The getter reads coroutineScope on each call, so it works even though that property is
     * declared below; the fragment's own launches use lifecycleScope, not this context.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    private val coroutineScope = createPreviewScope()

    /**
     * Created lazily on first use and overwritten on every playFromList call; onUnlockSkipped and
     * onUnlockCompleted read it to open the same queue later.
     */
    private val currentSongState: CurrentSongState by lazy { CurrentSongState() }

    override fun playFromList(songPosition: Int, dataSet: List<Song>) {
        currentSongState.apply {
            this.dataSet = dataSet
            this.position = songPosition
            startPlaying = true
        }

        // With unlockCount at 2 the queue opens at once; at 3 or more the dialog is shown, and
        // playback starts only from onUnlockSkipped or onUnlockCompleted.
        if (PreferenceUtil.unlockCount >= 3) {
            // The listener is set before show so that the dialog's callbacks reach this fragment.
            dialogUnlockTheme.listener = this
            dialogUnlockTheme.show(requireActivity().supportFragmentManager, "DialogUnlockTheme")
        } else {
            (activity as? MainActivity)?.hideMiniPlayer()
            MusicPlayerRemote.openQueue(currentSongState.position, currentSongState.dataSet, currentSongState.startPlaying)
        }
    }

    /**
     * One dialog instance is created lazily and reused across calls, so both dismiss calls act on
     * the same object that playFromList showed.
     */
    private val dialogUnlockTheme: DialogUnlockTheme by lazy { DialogUnlockTheme() }

    companion object {
        /**
         * The pager starts at initialPosition + 1 = 1, which is the song tab in the tab order
         * built in onViewCreated.
         */
        private const val initialPosition = 0
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override val toolbar: Toolbar get() = mPlayerFragBinding.playerToolbar

    override fun getControlNormalColor(): Int {
        return AppHelpers.getFragmentControlNormalColor(this)
    }

    override fun getMenuResId(): Int {
        return 0
    }

    override fun onDismiss() {

    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {

    }

    @SuppressLint("CheckResult")
    fun checkLyricsCurrentSong() {
        // Runs on lifecycleScope, so it is cancelled with the fragment's lifecycle; the lyrics are
        // read on the IO dispatcher, and hasLyrics becomes false only when the lyrics string is
        // empty.
        lifecycleScope.launch(Dispatchers.Main) {
            var hasLyrics = true
            withContext(Dispatchers.IO) {
                val song = MusicPlayerRemote.currentSong
                try {
                    hasLyrics = MusicUtil.getLyrics(song).toString().isNotEmpty()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The catch covers only errors thrown while launching; work inside the coroutine runs later
     * and relies on the catch in checkLyricsCurrentSong.
     */
    override fun checkLyricsSafely() {
        try {
            checkLyricsCurrentSong()
        } catch (e: Throwable) {
            ToastHelper.showToastRes(this, R.string.txt_something_went_wrong)
        }
    }

    /**
     * Set in onCreateView and read with !! when tab colours are resolved, both in onViewCreated
     * and in setTabSelected.
     */
    var mContext: Context? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mContext = requireContext()
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        val view = inflater.inflate(R.layout.fragment_player_new, container, false)
        // Id of the first required view that is missing, reported in the exception below
        var missingId = R.id.btn_more
        val btnMore = view.findViewById<ImageView?>(R.id.btn_more)
        if (btnMore != null) {
            // Each successful lookup moves missingId on to the next required view, so at the throw
            // it names the first view that was not found.
            missingId = R.id.flTabLayoutSwap
            val flTabLayoutSwap = view.findViewById<FrameLayout?>(R.id.flTabLayoutSwap)
            if (flTabLayoutSwap != null) {
                // The root must be a ConstraintLayout or this cast throws ClassCastException; the
                // same root fills both layout slots of the binding.
                val content = view as ConstraintLayout
                val playbackLayout =
                    view.findViewById<FragmentContainerView?>(R.id.playbackControlsFragment)
                if (playbackLayout != null) {
                    val toolbar = view.findViewById<MaterialToolbar?>(R.id.playerToolbar)
                    if (toolbar != null) {
                        val statusBarContainer = view.findViewById<FrameLayout?>(R.id.statusBarContainer)
                        if (statusBarContainer != null) {
                            val tabs = view.findViewById<TabLayout?>(R.id.tabLayout)
                            if (tabs != null) {
                                val pager = view.findViewById<ViewPager2?>(R.id.viewPager2)
                                if (pager != null) {
                                    this.mPlayerFragBinding =
                                        HomePagerBinding(
                                            content,
                                            btnMore,
                                            flTabLayoutSwap,
                                            content,
                                            toolbar,
                                            statusBarContainer,
                                            tabs,
                                            pager,
                                        )
                                    // This is the only normal return; every branch that finds a
                                    // view missing falls through to the throw below.
                                    return content
                                }
                                missingId = R.id.viewPager2
                            } else {
                                missingId = R.id.tabLayout
                            }
                        } else {
                            missingId = R.id.statusBarContainer
                        }
                    } else {
                        missingId = R.id.playerToolbar
                    }
                } else {
                    missingId = R.id.playbackControlsFragment
                }
            }
        }
        // For example, if tabLayout is absent, missingId holds R.id.tabLayout, and the message
        // carries that resource's full name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onDestroy() {
        // Cancels every coroutine still running on lifecycleScope, including the lyrics check and
        // tab setup, before the base class tears down.
        lifecycleScope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so each view lifetime adds and removes
        // exactly one listener registration.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the theme background into the root layout on every resume, not only on first
        // display.
        MediaHelper.loadThemeBackground(mPlayerFragBinding.mainContent)
    }

    override fun onServiceConnected() {
        // Rechecks the current song's lyrics once the playback service connects.
        checkLyricsCurrentSong()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removes three actions from the toolbar menu that the base setup may have added.
        mPlayerFragBinding.playerToolbar.menu.apply {
            removeItem(R.id.action_sleep_timer)
            removeItem(R.id.action_toggle_favorite)
            removeItem(R.id.now_playing)
        }

        mPlayerFragBinding.playerToolbar.setNavigationOnClickListener(MiscActionClickListener(this, 7))

        // Registered once per view and removed in onDestroyView.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(this)

        toolbar.setupToolbar()

        lifecycleScope.launch(Dispatchers.Main) {
            // The holders are declared outside the IO block so that the main dispatcher can attach
            // them to tabs after inflation.
            var queueHolder: LinearLayout? = null
            var songHolder: LinearLayout? = null
            var lyricsHolder: LinearLayout? = null

            // All three tabs inflate the same layout with no parent; only the text, colour and
            // selection state differ. Song starts selected, while queue keeps its default text
            // colour.
            withContext(Dispatchers.IO) {
                queueHolder = LayoutInflater.from(requireContext())
                    .inflate(R.layout.tablayout_custom_tab_ver51_new, null, false) as LinearLayout

                queueTabText = queueHolder!!.findViewById(R.id.tabContent)
                queueTabText!!.setText(R.string.tab_queue)
                queueTabText!!.isSelected = false

                songHolder = LayoutInflater.from(requireContext())
                    .inflate(R.layout.tablayout_custom_tab_ver51_new, null, false) as LinearLayout

                songTabText = songHolder!!.findViewById(R.id.tabContent)
                songTabText!!.setText(R.string.song)
                songTabText!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_tablayout_ver51_not_choose))
                songTabText!!.isSelected = true

                lyricsHolder = LayoutInflater.from(requireContext())
                    .inflate(R.layout.tablayout_custom_tab_ver51_new, null, false) as LinearLayout

                lyricsTabText = lyricsHolder!!.findViewById(R.id.tabContent)
                lyricsTabText!!.setText(R.string.lyrics)
                lyricsTabText!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_tablayout_ver51_not_choose))
                lyricsTabText!!.isSelected = false
            }

            // Tabs are added in the order 0 queue, 1 song, 2 lyrics, which matches the index cases
            // in setTabSelected.
            mPlayerFragBinding.tabLayout?.apply {
                addTab(newTab())
                getTabAt(0)!!.customView = queueHolder
                addTab(newTab())
                getTabAt(1)!!.customView = songHolder
                addTab(newTab())
                getTabAt(2)!!.customView = lyricsHolder
            }

            mPlayerFragBinding.viewPager2.apply {
                adapter = PlayerPagerAdapter(childFragmentManager, lifecycle)
                isUserInputEnabled = true
                // Keeps up to three pages on each side of the current one alive, so switching tabs
                // does not recreate the pages.
                offscreenPageLimit = 3
                currentItem = initialPosition + 1
            }

            // Runs after the pager is attached, on the main dispatcher, once the IO inflation has
            // finished.
            checkLyricsCurrentSong()
        }

        // The observer is attached only when the host activity is a MainActivity; any other host
        // skips it.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).apply {
                // The lyrics check runs again only when the observed value is true. The fragment's
                // view is the lifecycle owner.
                isAdFreeVersionLiveData.observe(this@PlayerFragmentNew.viewLifecycleOwner) { isUpdate ->
                    if (isUpdate) {
                        checkLyricsCurrentSong()
                    }
                }
            }
        }

        // The page-change listener and the tab listener both receive the same binding; the tab
        // listener also gets this fragment.
        mPlayerFragBinding.viewPager2.registerOnPageChangeCallback(PageChangeListener(mPlayerFragBinding))

        mPlayerFragBinding.tabLayout.addOnTabSelectedListener(TabSelectionListener(mPlayerFragBinding, this))

        // Passes the song playing at click time to the lyrics view model.
        mPlayerFragBinding.btnMore.onClick {
            val currentSong = MusicPlayerRemote.currentSong
            getLyricsViewModel().updateLyrics(currentSong)
        }
    }

    override fun showRewardAd() {
        // The fragment is passed twice; it implements both UnlockCallbacks and
        // OnUserEarnedRewardListener.
        RewardedAdHelper.showRewardedAd(requireActivity(), this, this)
    }

    /**
     * Skipping and completing the unlock behave the same way: both dismiss the dialog, hide the
     * mini player and open the saved queue.
     */
    override fun onUnlockSkipped() {
        dialogUnlockTheme.dismiss()
        (activity as? MainActivity)?.hideMiniPlayer()
        MusicPlayerRemote.openQueue(currentSongState.position, currentSongState.dataSet, currentSongState.startPlaying)
    }

    override fun openPremiumFromDialog() {
        // The extra tells PremiumActivity that the request came from the unlock dialog.
        startActivity(Intent(requireActivity(), PremiumActivity::class.java).putExtra("TRACK_BUY_PREMIUM", TrackBuyPremium.FROM_DIALOG_UNLOCK))
    }

    override fun onUnlockCompleted() {
        dialogUnlockTheme.dismiss()
        (activity as? MainActivity)?.hideMiniPlayer()
        MusicPlayerRemote.openQueue(currentSongState.position, currentSongState.dataSet, currentSongState.startPlaying)
    }

    override fun onUserEarnedReward(reward: RewardItem) {

    }

     /**
      * Index 0 marks the queue tab and 1 marks the song tab; any other value, including a negative
      * one, marks lyrics. Only the given tab is marked selected and the others are not cleared.
      * color is a colour resource id resolved through ContextCompat, so setTabSelected(2,
      * R.color.color_tablayout_ver51_not_choose) marks lyrics with that colour.
      */
     fun setTabSelected(index: Int, color: Int) {
        when (index) {
            0 -> {
                queueTabText!!.isSelected = true
                queueTabText!!.setTextColor(ContextCompat.getColor(mContext!!, color))
            }
            1 -> {
                songTabText!!.isSelected = true
                songTabText!!.setTextColor(ContextCompat.getColor(mContext!!, color))
            }
            else -> {
                lyricsTabText!!.isSelected = true
                lyricsTabText!!.setTextColor(ContextCompat.getColor(mContext!!, color))
            }
        }

    }

    /**
     * These stay null until the IO block in onViewCreated assigns them; calling setTabSelected
     * before then throws NullPointerException.
     */
    private var queueTabText : TextView? = null
    private var songTabText : TextView? = null
    private var lyricsTabText : TextView? = null

}
