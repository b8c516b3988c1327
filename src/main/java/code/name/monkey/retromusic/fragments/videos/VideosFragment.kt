/*
 * Shows videos in a RecyclerView backed by VideoAdapter, as a one-column list or a two-column grid
 * according to PreferenceUtil.isGrid(), which also picks the item layout and the toggle icon.
 * Videos flow from libraryViewModel().videos, observed in onViewCreated, into the adapter's
 * dataSet. onResume forces a video reload and rebinds the bottom-margin observer. Tapping a video
 * pauses music and opens PreviewActivity, while the item menu opens a bottom sheet whose buttons
 * get listeners for that video. selectedVideo holds the menu's video until removeSelectedVideo
 * takes it out of the list.
 */
package code.name.monkey.retromusic.fragments.videos

import app.listeners2.MenuClickListener
import app.listeners2.SwitchClickListener
import adapters.VideoAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.VideoItemCallbacks
import code.name.monkey.retromusic.App
import code.name.monkey.retromusic.activities.ActivityClickListener
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.PreviewActivity
import code.name.monkey.retromusic.fragments.ReloadType
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewCustomGridSizeFragmentVideo
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Video
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R
import ads2.AdsUtils
import extensions.ToastHelper
import grid.GridSpanSizeLookup
import app.listeners3.VideoDeleteClickListener
import app.listeners3.VideoOptionClickListener
import app.listeners3.VideoPreviewClickListener
import app.dialog.MediaHelper
import util.PreferenceUtil

class VideosFragment : AbsRecyclerViewCustomGridSizeFragmentVideo(),
    VideoItemCallbacks {

    /**
     * Set by onMenuClick. removeSelectedVideo removes it from the adapter's list and resets it to
     * null; while it is null, that call does nothing.
     */
    var selectedVideo: Video? = null


    /**
     * refreshGridLayout runs first so the saved size matches the current grid preference. An
     * existing adapter's list is carried into the new one, so rebuilding the adapter keeps the
     * videos already shown.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        this.refreshGridLayout()
        Log.d("455555555555","createAdapter isGrid " + PreferenceUtil.isGrid())
        var dataSet: MutableList<Video> =
            if (adapter == null) ArrayList() else (adapter!! as VideoAdapter).dataSet
        val gridLayoutManager = layoutManager as GridLayoutManager?
        gridLayoutManager?.setSpanSizeLookup(GridSpanSizeLookup(this))
        return VideoAdapter(
            requireActivity(),
            dataSet,
            loadLayoutRes(),
            this
        )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // One column for the list and two for the grid. Both cases return a GridLayoutManager,
        // which the cast in createAdapter depends on.
        var i = 1
        if (PreferenceUtil.isGrid()) {
            i = 2
        }
        return GridLayoutManager(requireActivity(), i)
    }

    override fun loadGridSize(): Int {
        return PreferenceUtil.sharedPreferences.getInt("VIDEO_GRID_SIZE", ToastHelper.getInteger(R.integer.default_list_columns, App.instance!!))
    }
    /**
     * The landscape size is read from and saved to the album_grid_size_land key.
     */
    override fun loadGridSizeLand(): Int {
        return  PreferenceUtil.sharedPreferences.getInt("album_grid_size_land", ToastHelper.getInteger(R.integer.default_grid_columns_land, App.instance!!))
    }
    override fun loadLayoutRes(): Int {
        return if (PreferenceUtil.isGrid()) R.layout.item_video_grid else R.layout.item_video
    }

    override fun saveGridSize(i: Int) {
        PreferenceUtil.sharedPreferences.edit().putInt("VIDEO_GRID_SIZE", i).apply()
    }

    override fun saveGridSizeLand(i: Int) {
        PreferenceUtil.sharedPreferences.edit().putInt("album_grid_size_land", i).apply()
    }

    /**
     * Only redraws the items; the span count is not changed here.
     */
    override fun setGridSize(i: Int) {
        (adapter as VideoAdapter?)?.notifyDataSetChanged()
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {

    }

    override fun emptyMessageRes(): Int {
        return R.string.txt_no_video
    }

    override fun titleRes(): Int {
        return R.string.txt_video
    }

    override fun isShuffleVisible(): Boolean {
        return false
    }

    /**
     * Any action mode the adapter started is finished when the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        (adapter as VideoAdapter?)?.actionMode?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Removing earlier observers first stops each resume from adding another MarginUpdater for
        // the same owner.
        libraryViewModel().listBottomMargin.removeObservers(viewLifecycleOwner)
        libraryViewModel().listBottomMargin.observe(
            viewLifecycleOwner,
            MarginUpdater(this)
        )
        // The reload feeds the videos observer set up in onViewCreated. removeSelectedVideo then
        // drops any video still held from the menu.
        libraryViewModel().forceReload(ReloadType.Videos)
        removeSelectedVideo()
        var firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "VideoFragment")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "VideoFragment")
        firebaseAnalytics.a(bundle, FirebaseAnalytics.Event.SCREEN_VIEW)

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding().layoutPlay.visibility = View.GONE
        binding().layoutSoundQuality.visibility = View.GONE
        binding().ivAddPlaylist.visibility = View.GONE

        binding().root.findViewById<MaterialToolbar>(R.id.toolbar).navigationIcon = null

        // The count text is updated even for an empty list, showing zero. A non-empty list is
        // copied into a new ArrayList, so removeSelectedVideo edits the adapter's copy rather than
        // the list held by the view model.
        libraryViewModel().videos.observe(viewLifecycleOwner) { videos ->
            Log.d("55566667777","observe:  ${videos.size}")
            binding().tvTotalPlaylist.text = resources.getString(R.string.txt_total_video, videos.size)
            if (videos.isNotEmpty()) {
                (adapter as VideoAdapter?)?.apply {
                    this.dataSet = ArrayList(videos)
                    notifyDataSetChanged()
                }
                removeSelectedVideo()
            }else{
                (adapter as VideoAdapter?)?.apply {
                    this.dataSet = ArrayList()
                    notifyDataSetChanged()
                }
            }
        }

       // The icon is ic_linear while grid mode is on and ic_grid otherwise, the same choice
       // refreshGridLayout makes.
       binding().ivGrid.setImageResource(if (PreferenceUtil.isGrid()) R.drawable.ic_linear else R.drawable.ic_grid)
        binding().ivGrid.setOnClickListener(MenuClickListener(this, 10))
        binding().ivSort.setOnClickListener(
            SwitchClickListener(
                this,
                8
            )
        )
        binding().actionButton.setOnClickListener(
            ActivityClickListener(
                this,
                10
            )
        )
    }

    override fun onMenuClick(video: Video) {
        selectedVideo = video

        val activity = mainActivity()
        // The delete listener receives removeSelectedVideo as its callback.
        val adFailToLoad: () -> Unit = {
            removeSelectedVideo()
        }
        // Each !! below throws if the dialog layout lacks that view. tvInfo shows the file size
        // and last-modified time joined by a bullet.
        val dialog = AdsUtils.createBottomSheetDialog(activity, R.layout.layout_dialog_info_video)
        val imgVideo = dialog.findViewById<ImageView>(R.id.imgVideo)
        Glide.with(activity).load(video.data).placeholder(R.drawable.ic_music).centerCrop().into(imgVideo!!)
        dialog.findViewById<TextView>(R.id.tvName)!!.text =  video.title
        dialog.findViewById<TextView>(R.id.tvInfo)!!.text =  MediaHelper.formatFileSizeMb(video.data) + " • " + MediaHelper.formatLastModified(video.data)
        dialog.findViewById<RelativeLayout>(R.id.btnShare)!!.setOnClickListener(VideoOptionClickListener(dialog,activity, video))
        dialog.findViewById<RelativeLayout>(R.id.btnPlayAsAudio)!!.setOnClickListener(VideoPreviewClickListener(dialog,activity, video))
        dialog.findViewById<RelativeLayout>(R.id.btnDelete)!!.setOnClickListener(VideoDeleteClickListener(dialog,activity, video, adFailToLoad))
        dialog.show()
    }

    fun removeSelectedVideo() {
        selectedVideo?.let { selected ->
            (adapter as VideoAdapter?)?.dataSet?.remove(selected)
            (adapter as VideoAdapter?)?.notifyDataSetChanged()
            selectedVideo = null
        }
    }
    /**
     * Saves 2 for grid or 1 for list through setAndSaveGridSize. Because createAdapter calls this,
     * each adapter creation writes the size again.
     */
    fun refreshGridLayout() {
        if(PreferenceUtil.isGrid()){
            setAndSaveGridSize(2)
            binding().ivGrid.setImageResource(R.drawable.ic_linear)
        }else{
            setAndSaveGridSize(1)
            binding().ivGrid.setImageResource(R.drawable.ic_grid)
        }
    }


    override fun onVideoClick(video: Video) {
        Log.d("55566667777",video.data)
        // Music playing through MusicPlayerRemote is paused before the preview screen opens.
        MusicPlayerRemote.pauseSong()
        val intent = Intent(requireContext(), PreviewActivity::class.java)
        intent.putExtra("PATH", video.data)
        // The path goes in the "PATH" extra; 6 leaves openScreen's later arguments to their defaults.
        MainActivity.openScreen(mainActivity(),intent,6)
    }
}
