/*
 * Shows the current song's cover in one image view of the player and spins it while music plays.
 * Service callbacks drive two steps: updateDisc loads artwork through Glide, from either the audio
 * file or the album art URI depending on a preference, and updateDiscAnimation starts or clears
 * the rotation from the play state. Views are bound by hand in onCreateView, so both steps work
 * only after it has run. onViewCreated and onServiceConnected each run both steps, and onDestroy
 * detaches the preference listener and progress helper that onViewCreated set up.
 */
package code.name.monkey.retromusic.fragments.player

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import app.ui.binding.ImageOverlayBinding
import progress.ProgressViewUpdateHelper
import util.PreferenceUtil
import util.useSongCover
import toast.ToastHelper
import ads2.DefaultPlayerBackgrounds
import com.bumptech.glide.Glide as GlideApp
import audiocover.AudioFileCover
import animations.startRotateAnimation
import androidx.viewbinding.ViewBindings
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.util.MusicUtil
import com.lutech.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerAlbumCoverVer51Fragment :
    AbsMusicServiceFragment(R.layout.fragment_player_album_cover_ver51),
    ProgressViewUpdateHelper.Callback,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPlayAlbumSongVer51Binding: ImageOverlayBinding
    lateinit var mContext: Context

    /**
     * Null until onViewCreated creates and starts it, hence the safe call in onDestroy.
     */
    private var progressViewUpdateHelper: ProgressViewUpdateHelper? = null


    /**
     * Required by ProgressViewUpdateHelper.Callback; progress ticks arrive but leave the view
     * unchanged.
     */
    override fun onUpdateProgressViews(progress: Int, total: Int) {}


    /**
     * Registered in onViewCreated, but preference changes have no effect here.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {}

    /**
     * Reads the current song on the IO dispatcher, then back on Main picks the image source: with
     * useSongCover on, an AudioFileCover built from the song's data path, otherwise the album art
     * URI for its albumId. A randomly chosen default background shows until the bitmap arrives.
     */
    fun updateDisc() {
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                MusicPlayerRemote.currentSong
            }.let {
                GlideApp.with(requireContext())
                    .asBitmap()
                    .load(
                        if (PreferenceUtil.useSongCover) AudioFileCover(it.data) else MusicUtil.getAlbumArtUri(it.albumId)
                    )
                    .placeholder(DefaultPlayerBackgrounds.defaultBackgrounds.random()).into(mPlayAlbumSongVer51Binding.imgAvatarSong)
            }
        }
    }

    fun updateDiscAnimation() {
        // Comparing with true means only an explicit true starts the spin; any other result sets
        // the animation to null, which stops the rotation.
        if (MusicPlayerRemote.isPlaying() == true) {
            mPlayAlbumSongVer51Binding.imgAvatarSong.startRotateAnimation()
            Log.d("===>0258925", "true isStartAnimateDisc: ")
        } else {
            mPlayAlbumSongVer51Binding.imgAvatarSong.animation = null
            Log.d("===>0258925", "false isStartAnimateDisc: ")
        }
    }

    override fun onPlayStateChanged() {
        updateDiscAnimation()
    }

    override fun onPlayingMetaChanged() {
        // Anything thrown while starting the artwork load is caught and reported with a generic
        // error toast instead of crashing the player.
        try {
            Log.d("===>0258925", "onPlayingMetaChanged")
            updateDisc()
        } catch (e: Throwable) {
            ToastHelper.showToastRes(this, R.string.txt_something_went_wrong)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mContext = requireContext()
        val view: View =
            inflater.inflate(R.layout.fragment_player_album_cover_ver51, container, false)
        // Both views must exist in the layout, but only imgAvatarSong is passed to the binding.
        val imageOverlay = ViewBindings.findChildViewById<View>(view, R.id.imgAvatarSong) as ImageView?
        val imgDics = ViewBindings.findChildViewById<View>(view, R.id.imgDics) as ImageView?
        // Report the first required view that the layout lacks
        if (imageOverlay == null || imgDics == null) {
            val missingId = if (imageOverlay == null) R.id.imgAvatarSong else R.id.imgDics
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // The cast requires the inflated root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        mPlayAlbumSongVer51Binding = ImageOverlayBinding(
            view as ConstraintLayout, imageOverlay
        )
        return mPlayAlbumSongVer51Binding.root
    }

    /**
     * Undoes the setup from onViewCreated, removing the preference listener and the progress
     * helper's queued messages before the base class tears down.
     */
    override fun onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .unregisterOnSharedPreferenceChangeListener(this)
        progressViewUpdateHelper?.removeMessages(1)
        lifecycleScope.cancel()
        super.onDestroy()
    }

    override fun onServiceConnected() {
        Log.d("===>255555522", "onServiceConnected player album: ")
        updateDiscAnimation()
        updateDisc()
    }

    /**
     * Listener registration, progress updates and the first cover refresh happen here, after
     * onCreateView has assigned the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .registerOnSharedPreferenceChangeListener(this)
        progressViewUpdateHelper = ProgressViewUpdateHelper(this, 0).apply {
            start()
        }
        updateDiscAnimation()
        updateDisc()

    }

}
