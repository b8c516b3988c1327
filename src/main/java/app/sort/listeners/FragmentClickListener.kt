/*
 * Runs one click action chosen by clickType, casting the held fragment to the concrete type that
 * case needs, so a wrong pairing of fragment and clickType throws ClassCastException only when
 * clicked. Case 0 opens an album sort popup preset from the stored sort order. Case 1 opens the
 * create-playlist dialog while under the playlist cap. Case 2 logs an event and navigates to
 * search. Cases 3, 5 and 6 open the equalizer or sleep timer, and case 4 toggles playback. Any
 * other value starts voice search.
 */
package app.sort.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.RadioButton

import code.name.monkey.retromusic.dialogs.CreatePlaylistDialog
import code.name.monkey.retromusic.fragments.albums.AlbumsFragment
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragmentVideo
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils
import code.name.monkey.retromusic.fragments.folder.FoldersFragment
import code.name.monkey.retromusic.fragments.player.blur.BlurPlaybackControlsFragment
import code.name.monkey.retromusic.fragments.player.fit.FitPlaybackControlsFragment
import code.name.monkey.retromusic.fragments.player.md3.MD3PlaybackControlsFragment
import code.name.monkey.retromusic.fragments.player.plain.PlainPlayerFragment
import code.name.monkey.retromusic.fragments.search.SearchFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote

import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R
import com.google.common.collect.l_2

import app.callbacks2.AnalyticsEvents
import app.config.PlaylistLimits
import app.listeners2.ClickHandler
import app.listeners2.ClickHandler2
import app.listeners3.MiscActionClickListener
import app.listeners3.SongCountClickListener
import app.popup.PopupUtils
import util.PreferenceUtil
import app.sorting.SortClickHandler
import toast.ToastHelper
import m0.e_2

import java.util.Locale

// clickType selects which fragment's action this listener performs.
class FragmentClickListener(
    val fragment: AbsMusicServiceFragment,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val fragment = fragment as AlbumsFragment

                val popupLayout = fragment.layoutInflater.inflate(R.layout.layout_dialog_sort_folder, null)
                // The final true makes the popup focusable, so the back key dismisses it.
                val popupWindow = PopupWindow(popupLayout, WRAP_CONTENT, WRAP_CONTENT, true).apply {
                    showAsDropDown(fragment.anchorView)
                    // The activity's root view gets the popup theme as the popup appears, and the
                    // dismiss listener gets that same root view along with the fragment.
                    fragment.requireActivity().window.decorView.rootView.also {
                        PopupUtils.applyPopupTheme(it as ViewGroup)
                        setOnDismissListener(PopupDismissListener(fragment, it))
                    }
                }

                val rbAbc = popupLayout.findViewById<RadioButton>(R.id.rbAsc)
                val rbZys = popupLayout.findViewById<RadioButton>(R.id.rbDes)

                val rbAlbumArtist = popupLayout.findViewById<RadioButton>(R.id.rbAlbumArtist).apply {
                    // Each button is checked only when the stored order equals its exact string;
                    // the five strings differ, so at most one is checked, and an unknown stored
                    // value leaves all unchecked.
                    isChecked = PreferenceUtil.albumSortOrder == "album_artist"
                    setOnClickListener(ClickHandler2(popupWindow, 4))
                }
                val rbYear = popupLayout.findViewById<RadioButton>(R.id.rbYear).apply {
                    isChecked = PreferenceUtil.albumSortOrder == "year DESC"
                    setOnClickListener(MiscActionClickListener(popupWindow, 2))
                }
                val rbSongCount = popupLayout.findViewById<RadioButton>(R.id.rbSongCount).apply {
                    isChecked = PreferenceUtil.albumSortOrder == "numsongs DESC"
                    setOnClickListener(SongCountClickListener(popupWindow, 5))
                }
                with(rbAbc) {
                    isChecked = PreferenceUtil.albumSortOrder == "album_key"
                    setOnClickListener(SortClickHandler(popupWindow, 2))
                }
                with(rbZys) {
                    isChecked = PreferenceUtil.albumSortOrder == "album_key DESC"
                    setOnClickListener(ClickHandler(popupWindow, 4))
                }
            }
            1 -> {
                val fragment = fragment as AbsRecyclerViewFragmentVideo<*, *>

                // The !! throws if the view model's song list has not been set yet.
                val videos = fragment.viewModel.songs.value!!.size

                // Creation is allowed only while the count is strictly below
                // PlaylistLimits.MAX_SIZE; at exactly the cap the toast shows instead.
                if (videos < PlaylistLimits.MAX_SIZE) {
                    FirebaseAnalytics.getInstance(fragment.requireContext()).a(
                        Bundle().apply {
                            // The same event string serves as bundle key, bundle value and event
                            // name.
                            putString("event_click_button_add_playlist_at_playlist", "event_click_button_add_playlist_at_playlist") },
                        "event_click_button_add_playlist_at_playlist"
                    )

                    // Shown on the child fragment manager, so the dialog belongs to this fragment
                    // rather than to the activity.
                    CreatePlaylistDialog().apply { arguments = e_2.a(Pair("extra_songs", emptyList<Any>())) }.show(
                        fragment.childFragmentManager,
                        "ShowCreatePlaylistDialog"
                    )
                } else {
                    // The cap number is appended straight after the localized limitation text,
                    // with no separator between them.
                    ToastHelper.showToast(
                        0,
                        fragment,
                        "${fragment.getString(R.string.txt_limitation_of_playlist)}${PlaylistLimits.MAX_SIZE}"
                    )
                }
            }
            2 -> {
                val fragment = fragment as FoldersFragment

                FirebaseAnalytics.getInstance(fragment.mainActivity).a(
                    AnalyticsEvents.eventBundle("event_click_button_search_at_home", "event_click_button_search_at_home"),
                    "event_click_button_search_at_home"
                )

                // Navigates to the search destination with the fragment's navOptions and no
                // arguments or extras.
                l_2.f(fragment).navigate(R.id.action_search, null, fragment.navOptions, null)
            }
            3 -> {
                val fragment = fragment as BlurPlaybackControlsFragment
                // requireActivity throws if the fragment is detached; cases 5 and 6 carry the same
                // condition.
                BaseFragmentUtils.openEqualizer(fragment.requireActivity())
            }
            4 -> {
                // The current state is read first so the click flips it: playing pauses, and
                // anything else resumes.
                if (MusicPlayerRemote.isPlaying()) {
                    MusicPlayerRemote.pauseSong()
                } else MusicPlayerRemote.resumePlaying()

                // Runs after the toggle call and takes the clicked view, not a fragment, which is
                // why this case casts nothing and works with any fragment.
                AbsPlayerControlsFragment.onPlayPauseClicked(view)
            }
            5 -> {
                val fragment = fragment as MD3PlaybackControlsFragment
                // Cases 5 and 6 perform the same action; only the required fragment type differs.
                BaseFragmentUtils.openSleepTimer(fragment.requireActivity())
            }
            6 -> {
                val fragment = fragment as PlainPlayerFragment
                BaseFragmentUtils.openSleepTimer(fragment.requireActivity())
            }
            else -> {
                // Every clickType outside 0 to 6, negatives included, lands here and needs a
                // SearchFragment.
                val fragment = fragment as SearchFragment

                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    // Passes the Locale object itself rather than a language tag string.
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
                    putExtra(RecognizerIntent.EXTRA_PROMPT, fragment.getString(R.string.speech_prompt))
                }
                try {
                    // launch throws ActivityNotFoundException when no app can handle speech
                    // recognition; that case prints the trace and shows a toast instead of
                    // crashing.
                    fragment.voiceSearchLauncher.launch(intent)
                } catch (ignored: ActivityNotFoundException) {
                    ignored.printStackTrace()
                    ToastHelper.showToast(
                        0,
                        fragment,
                        fragment.getString(R.string.speech_not_supported)
                    )
                }
            }
        }
    }
}
