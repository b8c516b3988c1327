package app.listeners2

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton

import app.callbacks2.AnalyticsEvents
import app.compat.ViewIdHelper
import app.listeners3.ActionClickListener2
import app.listeners3.OptionClickListener
import app.listeners3.ScreenClickListener
import app.popup.FolderSortClickListener

import callbacks.CropLoadCallback
import callbacks.PopupClickListener

import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.PermissionVer50Activity
import code.name.monkey.retromusic.activities.theme.ClickHandler
import code.name.monkey.retromusic.activities.theme.CropImageActivity
import code.name.monkey.retromusic.activities.theme.ThemeActivity
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragmentVideo
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils
import code.name.monkey.retromusic.fragments.player.card.CardPlaybackControlsFragment
import code.name.monkey.retromusic.fragments.player.flat.FlatPlayerFragment
import code.name.monkey.retromusic.fragments.player.simple.SimplePlaybackControlsFragment
import code.name.monkey.retromusic.fragments.songs.SongsFragment

import com.facebook.internal.f0_2
import com.google.common.collect.ImmutableSet
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R

import loader.LoadImageTask
import overlay.yingDungPopup
import permission.BasePermissionActivity
import util.PreferenceUtil
import sorting.SongSortDismissListener

class ClickHandler2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as androidx.media3.ui.c_2.i_2) {
                `this$0$`.O
                    ?.run {
                        val parameters = n()
                        `this$0$`.O.u(
                            parameters.a()
                                .d(
                                    ImmutableSet.Builder<Int>().run {
                                        addAll(parameters.y)
                                        add(3)
                                        build()
                                    }
                                )
                                .a()
                        )
                        `this$0$`.k0.dismiss()
                    }
            }
            1 -> with(target as PermissionVer50Activity) {
                ViewIdHelper.requestPermissions(this, permissions, 100)
            }
            2 -> with(target as BasePermissionActivity) {
                ViewIdHelper.requestPermissions(this, arrayOf("android.permission.BLUETOOTH_CONNECT"), 101)
            }
            3 -> with(target as CropImageActivity) {
                val cropImageView = binding.cropImageView
                val uri = intent.data
                val callback = CropLoadCallback(this)
                cropImageView.y = 0
                cropImageView.z = 0
                cropImageView.L.submit(LoadImageTask(cropImageView, uri, callback))
            }
            4 -> with(target as PopupWindow) {
                PreferenceUtil.albumSortOrder = "album_artist"
                Log.d("===>01249204", "rbAlbumArtist: ")
                dismiss()
            }
            5 -> with(target as AbsRecyclerViewFragmentVideo<*, *>) {
                val activity = mainActivity
                val bundle = AnalyticsEvents.createBundle("event_click_button_theme_at_home", "event_click_button_theme_at_home")
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                mFirebaseAnalytics.a(bundle, "event_click_button_theme_at_home")
                val intent = Intent(requireActivity(), ThemeActivity::class.java)
                intent.action = "takeScreen"
                MainActivity.openScreen(mainActivity, intent, 6)
            }
            6 -> with(target as CardPlaybackControlsFragment) {
                BaseFragmentUtils.navigateFromControls(requireActivity())
            }
            7 -> with(target as FlatPlayerFragment) {
                requireActivity().onBackPressed()
            }
            8 -> with(target as SimplePlaybackControlsFragment) {
                BaseFragmentUtils.navigateFromControls(requireActivity())
            }
            9 -> with(target as SongsFragment) {
                // Inflate the custom layout
                val inflater = layoutInflater
                val view = inflater.inflate(R.layout.layout_dialog_sort, null)

                // Create the PopupWindow
                val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                popupWindow.showAsDropDown(sortAnchorView())
                val decorView = requireActivity().window.decorView
                val rootView = decorView.rootView as ViewGroup

                rootView.yingDungPopup()

                // Find the radio buttons in the popup layout
                val rbOption1 = view.findViewById<RadioButton>(R.id.rbOption1)
                val rbOption2 = view.findViewById<RadioButton>(R.id.rbOption2)

                val rbDate = view.findViewById<RadioButton>(R.id.rbDate)
                val rbName = view.findViewById<RadioButton>(R.id.rbName)
                val rbSize = view.findViewById<RadioButton>(R.id.rbSize)
                val rbLength = view.findViewById<RadioButton>(R.id.rbLength)

                rbDate.isChecked = PreferenceUtil.sortOrder == "SONG_DATE"
                rbName.isChecked = PreferenceUtil.sortOrder == "SONG_NAME"
                rbSize.isChecked = PreferenceUtil.sortOrder == "SONG_SIZE"
                rbLength.isChecked = PreferenceUtil.sortOrder == "SONG_LENGTH"

                rbOption1.isChecked = PreferenceUtil.sortOrderOption
                rbOption2.isChecked = !PreferenceUtil.sortOrderOption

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

                rbDate.setOnClickListener(PopupClickListener(popupWindow, 7))

                rbName.setOnClickListener(ActionClickListener2(popupWindow, 11))

                rbSize.setOnClickListener(OptionClickListener(popupWindow, 11))

                rbLength.setOnClickListener(ScreenClickListener(popupWindow, 8))

                rbOption1.setOnClickListener(ClickHandler(popupWindow, 9))

                rbOption2.setOnClickListener(FolderSortClickListener(popupWindow, 1))

                popupWindow.setOnDismissListener(
                    SongSortDismissListener(rbDate, rbOption1, rbName, rbSize, rbLength, this, rootView)
                )
            }
            else -> with(target as f0_2) {
                cancel()
            }
        }
    }
}
