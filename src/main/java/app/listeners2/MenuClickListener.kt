/*
 * Runs one click action picked by kind and casts target to the type that branch expects, so a kind
 * paired with the wrong target throws ClassCastException when the view is clicked. The branches
 * open screens or navigate, open the store listing, show an album song-sort popup, save a folder
 * sort order, log an analytics event before search, and toggle grid layout. Any kind without its
 * own branch treats target as a Function0 and calls it.
 */
package app.listeners2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import code.name.monkey.retromusic.extensions.ClickAction
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.Toast

import app.callbacks2.AnalyticsEvents
import app.dialog.showToastFromResource
import app.sort.listeners.PopupSortClickListener
import app.sort.listeners.PopupSortDescClickListener
import app.sort.listeners.PopupSortTrackClickListener
import app.sort.listeners.SortDismissListener
import app.sort.listeners.SortOptionsClickListener

import args.NavArgs
import base.RetroActivity

import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.guide.GuideActivity
import code.name.monkey.retromusic.fragments.albums.AlbumDetailsFragment
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils
import code.name.monkey.retromusic.fragments.home.HomeFragment
import code.name.monkey.retromusic.fragments.player.classic.ClassicPlayerFragment
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragment
import code.name.monkey.retromusic.fragments.playlists.PlaylistsFragment
import code.name.monkey.retromusic.fragments.videos.VideosFragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R

import kotlin.jvm.functions.Function0
import nav.NavHelper
import overlay.yingDungPopup
import util.PreferenceUtil

/**
 * kind is fixed when the listener is built, so each instance runs the same branch on every click.
 */
class MenuClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> ClickAction.onViewClick(target as ClickAction, view)
            1 -> with(target as MainActivity) {
                resetPlayList()
                collapsePanel()
                // The play list is reset and the panel collapsed before navigating to the detail
                // list with a bundle whose "type" is 8; openScreen is then called with no intent.
                NavHelper.findNavController(this).navigate(
                    R.id.detailListFragment,
                    NavArgs.toBundle("type" to 8),
                    null,
                    null
                )
                MainActivity.openScreen(this, null, 3)
            }
            2 -> with(target as GuideActivity) {
                // NEW_TASK together with CLEAR_TASK drops the existing task, and finish() also
                // ends this activity, so Back from MainActivity does not return to the guide.
                startActivity(
                    Intent(this, MainActivity::class.java)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                )
                finish()
            }
            3 -> with(target as RetroActivity) {
                val appPackageName = packageName // getPackageName() from Context or Activity object
                // The market URI needs an installed app that handles it; if there is none,
                // startActivity throws ActivityNotFoundException and the user sees a toast instead
                // of a crash.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    showToastFromResource(R.string.txt_no_found_app, this, Toast.LENGTH_SHORT)
                }
            }
            4 -> with(target as AlbumDetailsFragment) {
                // Inflate the custom layout
                val inflater = layoutInflater
                val view = inflater.inflate(R.layout.layout_dialog_album_song_sort, null)

                // Create the PopupWindow
                val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                // _binding!! throws if the fragment's view binding is gone, so this branch works
                // only while the view exists; the popup drops down under the sort button.
                popupWindow.showAsDropDown(_binding!!.contentBinding.sortButton)
                val decorView = requireActivity().window.decorView
                val rootView = decorView.rootView as ViewGroup

                rootView.yingDungPopup()

                // Find the radio buttons in the popup layout
                val rbOption1 = view.findViewById<RadioButton>(R.id.rbAsc)
                val rbOption2 = view.findViewById<RadioButton>(R.id.rbDesc)

                val rbTrackNumber = view.findViewById<RadioButton>(R.id.rbTrackNumber)
                val rbDuration = view.findViewById<RadioButton>(R.id.rbLength)

                // Each button is checked only when the stored order equals its exact string, so
                // "track, title_key" checks only rbTrackNumber and an unknown value leaves all
                // four unchecked.
                rbOption1.isChecked = PreferenceUtil.albumSongSortOrder == "title_key"
                rbOption2.isChecked = PreferenceUtil.albumSongSortOrder == "title_key DESC"
                rbTrackNumber.isChecked = PreferenceUtil.albumSongSortOrder == "track, title_key"
                rbDuration.isChecked = PreferenceUtil.albumSongSortOrder == "duration DESC"

                // Set click listeners for the buttons if needed
                rbOption1.setOnClickListener(PopupSortClickListener(popupWindow, 0))

                rbOption2.setOnClickListener(PopupSortDescClickListener(popupWindow, 0))

                rbTrackNumber.setOnClickListener(PopupSortTrackClickListener(popupWindow, 0))

                rbDuration.setOnClickListener(SortOptionsClickListener(popupWindow, 0))

                // The dismiss listener gets all four buttons, the fragment and the root view, so
                // it can act on the final choice once the popup closes.
                popupWindow.setOnDismissListener(
                    SortDismissListener(rbOption1, rbOption2, rbTrackNumber, rbDuration, this, rootView)
                )
            }
            5 -> with(target as PopupWindow) {
                // The order is stored first and the popup closed second; dismiss() runs any
                // dismiss listener set on that popup.
                PreferenceUtil.folderSortOrder = "SONG_SIZE"
                dismiss()
            }
            6 -> with(target as HomeFragment) {
                val activity = mainActivity
                val bundle = AnalyticsEvents.createBundle("event_click_button_search_at_home", "event_click_button_search_at_home")
                // The same event name goes to createBundle and to the analytics call, so both stay
                // in step when it changes.
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                mFirebaseAnalytics.a(bundle, "event_click_button_search_at_home")
                com.google.common.collect.l_2.f(this).navigate(R.id.action_search, null, navOptions, null)
            }
            7 -> with(target as ClassicPlayerFragment) {
                BaseFragmentUtils.navigateFromPlayer(requireActivity())
            }
            8 -> PlayerPlaybackControlsFragment.onControlClick(target as PlayerPlaybackControlsFragment)
            9 -> with(target as PlaylistsFragment) {
                onActionButtonClick()
            }
            10 -> with(target as VideosFragment) {
                // This flips the current value; for example, true is stored as false under
                // "GRID_LAYOUT".
                val gridLayout = !PreferenceUtil.isGridLayout
                val editor = PreferenceUtil.sharedPreferences.edit()
                editor.putBoolean("GRID_LAYOUT", gridLayout)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so refreshGridLayout runs after the new value is set.
                editor.apply()
                refreshGridLayout()
            }
            else -> with(target as Function0<*>) {
                // This also catches negative kinds and any kind above 10, and the value that
                // invoke returns is ignored.
                invoke()
            }
        }
    }
}
