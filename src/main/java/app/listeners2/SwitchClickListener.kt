/*
 * Turns a view click into one of several UI actions chosen by type, casting the untyped target to
 * what that branch expects. The actions are a toolbar click, navigation from the main activity,
 * album details or home, a song-sort popup, the player overflow menu, play/pause, a premium
 * screen, a video sort popup, or a plain callback. Each instance serves one action. A target that
 * doesn't match its type fails with ClassCastException when the view is clicked, not when the
 * listener is built.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.edit
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.callbacks2.AnalyticsEvents
import app.listeners3.ExternalClickListener
import app.listeners3.ShareClickListener
import app.navigation.NavigationHelper
import app.popup.VideoSortClickListener
import util.PreferenceUtil
import app.sort.listeners.PopupSortClickListener
import app.sort.listeners.PopupSortDescClickListener
import app.sort.listeners.PopupSortTrackClickListener
import app.ui.menu.VideoSortDismissListener
import utils.VideoUtils
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.fragments.albums.AlbumDetailsFragment
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment
import code.name.monkey.retromusic.fragments.home.HomeFragment
import code.name.monkey.retromusic.fragments.player.gradient.GradientPlayerFragment
import code.name.monkey.retromusic.fragments.playlists.PlaylistsFragment
import code.name.monkey.retromusic.fragments.videos.VideosFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.google.common.collect.l_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R

class SwitchClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (type) {
            0 -> {
                val we = target as IncludedToolbarBinding
                // Hands both the binding and the clicked view to the binding's static handler.
                IncludedToolbarBinding.onViewClicked(we, it)
            }

            1 -> {
                val it = target as MainActivity
                // Collapses the panel first, then navigates to the equalizer with no arguments,
                // options or extras.
                it.collapsePanel()
                NavigationHelper.findNavController(it).navigate(R.id.equalizerFragment, null, null, null)
            }

            2 -> {
                val it = target as AlbumDetailsFragment
                // The search destination is opened with the fragment's own navOptions.
                l_2.f(it).navigate(R.id.action_search, null, it.navOptions, null)
            }

            3 -> {
                val it = target as PopupWindow
                // Stores the length criterion and closes the popup; nothing in this branch
                // refreshes the song list.
                PreferenceUtil.songSortOrder = "SONG_LENGTH"
                it.dismiss()
            }

            4 -> {
                val it = target as HomeFragment
                val navController: NavController = l_2.f(it)
                // Maps the user image view to the shared-element name user_image, which the
                // destination must use too for the transition to pair the views.
                val extras = FragmentNavigatorExtras(
                    it.binding.userImage to "user_image"
                )
                navController.navigate(
                    R.id.user_info_fragment,
                    null,
                    null,
                    extras
                )
                // Cleared after navigating, so coming back to this fragment plays no reenter
                // transition.
                it.reenterTransition = null
            }

            5 -> {
                val target = this.target as GradientPlayerFragment
                // The menu is anchored to the clicked view, and the fragment itself handles item
                // clicks.
                val wrapper = PopupMenu(target.requireContext(), it)
                wrapper.setOnMenuItemClickListener(target)
                wrapper.inflate(R.menu.menu_player)
                // The menu is inflated fresh on every click, so the favorite item is hidden and
                // the lyrics check is read from preferences each time it opens.
                wrapper.menu.findItem(R.id.action_toggle_favorite).isVisible = false
                wrapper.menu.findItem(R.id.action_toggle_lyrics).isChecked =
                    PreferenceUtil.isShowLyrics()
                wrapper.show()
            }

            6 -> {
                // Chooses pause or resume from the current playback state, then plays the click
                // animation on the tapped view in both cases.
                if (MusicPlayerRemote.isPlaying()) {
                    MusicPlayerRemote.pauseSong()
                } else {
                    MusicPlayerRemote.resumePlaying()
                }
                AbsPlayerControlsFragment.showClickAnimation(it)
            }

            7 -> {
                val it = target as PlaylistsFragment
                // The same string is passed twice to build the bundle and again beside it on the
                // analytics instance.
                val MY_PREFS_NAME = "event_click_button_premium_at_home"
                val bundle = AnalyticsEvents.createEventBundle(
                    MY_PREFS_NAME,
                    MY_PREFS_NAME
                )
                FirebaseAnalytics.getInstance(it.mainActivity).a(bundle, MY_PREFS_NAME)
                val intent = Intent(it.requireActivity(), PremiumActivity::class.java)
                MainActivity.openScreen(it.mainActivity, intent, 6)
            }

            8 -> {
                val it = target as VideosFragment
                val popupView = it.layoutInflater.inflate(R.layout.layout_dialog_sort, null)
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height; the popup is
                // created focusable.
                val it2 = PopupWindow(popupView, -2, -2, true)
                it2.showAsDropDown(it.binding.ivSort)
                // The window's root view is dimmed while the popup shows and is handed to the
                // dismiss listener along with the buttons and fragment.
                val it3 = it.requireActivity().window.decorView.rootView as ViewGroup
                VideoUtils.applyDim(it3)
                val rbType1: RadioButton = popupView.findViewById(R.id.rbOption1)
                val rbType2: RadioButton = popupView.findViewById(R.id.rbOption2)
                val rbDate: RadioButton = popupView.findViewById(R.id.rbDate)
                val rbName: RadioButton = popupView.findViewById(R.id.rbName)
                val rbSize: RadioButton = popupView.findViewById(R.id.rbSize)
                val rbLength: RadioButton = popupView.findViewById(R.id.rbLength)
                // One criterion button is checked when the stored order matches one of the four
                // video keys; otherwise none is.
                rbDate.isChecked = PreferenceUtil.getVideoSortOrder() == "VIDEO_DATE"
                rbName.isChecked = PreferenceUtil.getVideoSortOrder() == "VIDEO_NAME"
                rbSize.isChecked = PreferenceUtil.getVideoSortOrder() == "VIDEO_SIZE"
                rbLength.isChecked = PreferenceUtil.getVideoSortOrder() == "VIDEO_LENGTH"
                // VIDEO_SORT_TYPE_DETAIL defaults to true, so with no saved value the first
                // direction button is checked and the second is not.
                rbType1.isChecked =
                    PreferenceUtil.sharedPreferences.getBoolean("VIDEO_SORT_TYPE_DETAIL", true)
                rbType2.isChecked =
                    !PreferenceUtil.sharedPreferences.getBoolean("VIDEO_SORT_TYPE_DETAIL", true)
                // The direction labels follow the checked criterion; for example, VIDEO_NAME gives
                // txt_from_a_z and txt_from_z_a. If no criterion matches, the labels stay as the
                // layout sets them.
                if (rbDate.isChecked) {
                    rbType1.setText(R.string.txt_from_new_to_old)
                    rbType2.setText(R.string.txt_from_old_to_new)
                } else if (rbName.isChecked) {
                    rbType1.setText(R.string.txt_from_a_z)
                    rbType2.setText(R.string.txt_from_z_a)
                } else if (rbSize.isChecked) {
                    rbType1.setText(R.string.txt_from_small_to_large)
                    rbType2.setText(R.string.txt_from_large_to_small)
                } else if (rbLength.isChecked) {
                    rbType1.setText(R.string.txt_from_short_to_long)
                    rbType2.setText(R.string.txt_from_long_to_short)
                }
                // Each button gets its own listener instance, but all are bound to the same popup
                // window.
                rbDate.setOnClickListener(VideoSortClickListener(it2, 1))
                rbName.setOnClickListener(ExternalClickListener(it2, 5))
                rbSize.setOnClickListener(ShareClickListener(it2, 6))
                rbLength.setOnClickListener(PopupSortClickListener(it2, 1))
                rbType1.setOnClickListener(PopupSortDescClickListener(it2, 1))
                rbType2.setOnClickListener(PopupSortTrackClickListener(it2, 1))
                it2.setOnDismissListener(
                    VideoSortDismissListener(rbDate, rbType1, rbName, rbSize, rbLength, it, it3)
                )
            }

            else -> {
                // Any other type expects a no-argument function; the generic return type can't be
                // checked at runtime, so only a non-function target fails the cast.
                val callBack = target as () -> Unit
                callBack.invoke()
            }
        }
    }
}
