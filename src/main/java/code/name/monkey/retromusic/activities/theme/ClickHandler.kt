/*
 * Dispatches each click to one of eleven actions chosen by an integer kind fixed at construction,
 * casting the stored target to the type that action needs. The actions are closing the theme
 * screen or offering a rating dialog, navigating from an album to its artist, building a folder
 * sort popup, opening feedback, showing a profile image chooser, backing out of player screens,
 * dismissing a popup, and a native ad branch. Kinds share no state: each click reads preferences
 * or the target's current fields when it happens.
 */
package code.name.monkey.retromusic.activities.theme

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton

import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigatorExtras

import code.name.monkey.retromusic.activities.ApplyClickListener
import code.name.monkey.retromusic.activities.feedback.FeedbackActivity
import code.name.monkey.retromusic.fragments.albums.AlbumDetailsFragment
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils
import code.name.monkey.retromusic.fragments.folder.DetailFolderFragment
import code.name.monkey.retromusic.fragments.home.HomeFragment
import code.name.monkey.retromusic.fragments.other.DialogClickListener
import code.name.monkey.retromusic.fragments.other.UserInfoFragment
import code.name.monkey.retromusic.fragments.player.circle.CirclePlayerFragment
import code.name.monkey.retromusic.fragments.player.gradient.GradientPlayerFragment
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragment
import code.name.monkey.retromusic.fragments.player.tiny.TinyPlayerFragment

import com.lutech.musicplayer.R
import com.vungle.ads.NativeAd

import dialogs.AlertDialogBuilder as ItemsDialogBuilder

import overlay.yingDungPopup

import handlers.PopupCloseClickListener

import app.listeners2.MenuClickListener
import app.listeners2.SwitchClickListener

import nav.NavigationHelper

import app.popup.FolderSortClickListener
import app.popup.SortOrderDismissListener
import app.popup.VideoSortClickListener

import util.PreferenceUtil

import rating.RateDialogHelper

/**
 * Target and kind must match. For example, kind 1 with a target that is not an
 * AlbumDetailsFragment fails the cast with ClassCastException on the first click, not at
 * construction. Any kind outside 0 to 9, negative ones included, reaches the native ad branch.
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as ThemeActivity
                // Offer the rating dialog once, right after the first theme change, if the user never rated
                if (PreferenceUtil.sharedPreferences.getInt("TIME_APPLIED_THEME", 0) == 1 &&
                    !activity.getSharedPreferences("MusicPlayer", Context.MODE_PRIVATE)
                        .getBoolean("KEY_IS_RATING", false) &&
                    PreferenceUtil.rateDialogCount == 0
                ) {
                    // Both callback arguments are empty lambdas, so this handler adds no follow-up
                    // work of its own to the dialog.
                    RateDialogHelper.showRateDialog(activity, activity, {}, {})
                } else {
                    // The activity finishes only when the dialog is skipped, so it stays open
                    // behind the dialog. For example, a stored TIME_APPLIED_THEME of 2 fails the
                    // first test and the screen closes at once.
                    activity.finish()
                }
            }
            1 -> {
                val fragment = target as AlbumDetailsFragment
                // The destination depends on showAlbumArtist: one route is keyed by the album
                // artist name, the other by artist id. In both routes the clicked view is
                // registered as a shared element under the string form of the same value that goes
                // into the bundle.
                if (fragment.showAlbumArtist) {
                    val controller = NavigationHelper.findNavController(fragment.requireActivity())
                    val bundle = bundleOf("extra_artist_name" to fragment.album.albumArtist)
                    controller.navigate(
                        R.id.albumArtistDetailsFragment,
                        bundle,
                        null,
                        FragmentNavigatorExtras(view to fragment.album.albumArtist.toString())
                    )
                } else {
                    val controller = NavigationHelper.findNavController(fragment.requireActivity())
                    val bundle = bundleOf("extra_artist_id" to fragment.album.artistId)
                    controller.navigate(
                        R.id.artistDetailsFragment,
                        bundle,
                        null,
                        FragmentNavigatorExtras(view to fragment.album.artistId.toString())
                    )
                }
                // This runs after navigate in both branches, so it never decides whether
                // navigation happens.
                fragment.mainActivity.openScreen()
            }
            2 -> {
                val fragment = target as DetailFolderFragment
                // The layout is inflated with a null parent, so its root layout params are dropped
                // and the window's WRAP_CONTENT size applies instead.
                val popupView = fragment.layoutInflater.inflate(R.layout.layout_dialog_sort, null)
                // The final true makes the window focusable, so it takes input focus while shown.
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                popupWindow.showAsDropDown(fragment.sortAnchorView())
                val rootView = fragment.requireActivity().window.decorView.rootView as ViewGroup
                // This is called on the activity's root view once the popup is showing, and the
                // same rootView is passed to the dismiss listener below.
                rootView.yingDungPopup()
                val rbOption1 = popupView.findViewById<RadioButton>(R.id.rbOption1)
                val rbOption2 = popupView.findViewById<RadioButton>(R.id.rbOption2)
                val rbDate = popupView.findViewById<RadioButton>(R.id.rbDate)
                val rbName = popupView.findViewById<RadioButton>(R.id.rbName)
                val rbSize = popupView.findViewById<RadioButton>(R.id.rbSize)
                val rbLength = popupView.findViewById<RadioButton>(R.id.rbLength)
                // A key button is checked only when songSortKey equals its string exactly. If the
                // stored key matches none of the four, no key is checked, and none of the branches
                // below runs, so the direction labels keep their layout text.
                rbDate.isChecked = PreferenceUtil.songSortKey == "SONG_DATE"
                rbName.isChecked = PreferenceUtil.songSortKey == "SONG_NAME"
                rbSize.isChecked = PreferenceUtil.songSortKey == "SONG_SIZE"
                rbLength.isChecked = PreferenceUtil.songSortKey == "SONG_LENGTH"
                // The two direction buttons are always set opposite: a true songSortTypeDetail
                // checks the first, and false checks the second.
                rbOption1.isChecked = PreferenceUtil.songSortTypeDetail
                rbOption2.isChecked = !PreferenceUtil.songSortTypeDetail
                // Direction labels depend on the selected sort key
                if (rbDate.isChecked) {
                    rbOption1.setText(R.string.txt_from_new_to_old)
                    rbOption2.setText(R.string.txt_from_old_to_new)
                } else if (rbName.isChecked) {
                    rbOption1.setText(R.string.txt_from_a_z)
                    rbOption2.setText(R.string.txt_from_z_a)
                } else if (rbSize.isChecked) {
                    rbOption1.setText(R.string.txt_from_small_to_large)
                    rbOption2.setText(R.string.txt_from_large_to_small)
                } else if (rbLength.isChecked) {
                    rbOption1.setText(R.string.txt_from_short_to_long)
                    rbOption2.setText(R.string.txt_from_long_to_short)
                }
                rbDate.setOnClickListener(FolderSortClickListener(popupWindow, 0))
                rbName.setOnClickListener(PopupCloseClickListener(popupWindow, 4))
                rbSize.setOnClickListener(MenuClickListener(popupWindow, 5))
                rbLength.setOnClickListener(SwitchClickListener(popupWindow, 3))
                rbOption1.setOnClickListener(ApplyClickListener(popupWindow, 4))
                rbOption2.setOnClickListener(VideoSortClickListener(popupWindow, 0))
                // The dismiss listener gets the four key buttons, rbOption1, the fragment and
                // rootView, so the check state these hold when the popup closes is visible to it.
                // rbOption2 is not passed.
                popupWindow.setOnDismissListener(
                    SortOrderDismissListener(rbDate, rbOption1, rbName, rbSize, rbLength, fragment, rootView)
                )
            }
            3 -> {
                val fragment = target as HomeFragment
                val intent = Intent(fragment.requireContext(), FeedbackActivity::class.java)
                // Feedback is opened by passing the intent to openScreen rather than
                // starting the activity here.
                fragment.mainActivity.openScreen(intent)
            }
            4 -> {
                val fragment = target as UserInfoFragment
                // Item labels come from the image_settings_options array resource, and a tap on an
                // item goes to DialogClickListener with the fragment and 0.
                val stringArray = fragment.requireContext().resources
                    .getStringArray(R.array.image_settings_options)
                val builder = ItemsDialogBuilder(fragment.requireContext(), 0).setTitle("Profile Image")
                builder.setItems(stringArray, DialogClickListener(fragment, 0))
                builder.setNegativeButton(R.string.action_cancel, null).create().show()
            }
            // Kinds 5 and 8 differ only in the fragment type they cast to. Both hand off to the
            // activity's back handling.
            5 -> (target as CirclePlayerFragment).requireActivity().onBackPressed()
            6 -> BaseFragmentUtils.openFromActivity((target as GradientPlayerFragment).requireActivity())
            7 -> PlayerPlaybackControlsFragment.onPlaybackControlClick(target as PlayerPlaybackControlsFragment)
            8 -> (target as TinyPlayerFragment).requireActivity().onBackPressed()
            // Here the target is the popup itself rather than a fragment or an activity.
            9 -> (target as PopupWindow).dismiss()
            else -> NativeAd.e(target as NativeAd, view)
        }
    }
}
