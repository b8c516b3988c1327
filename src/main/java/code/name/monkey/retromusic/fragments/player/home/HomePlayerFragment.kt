/*
 * Player screen that shows the current song's title and artist, its elapsed time, and a tinted
 * toolbar carrying the player menu. Views are looked up by hand in onViewCreated into a nullable
 * binding that onDestroyView clears, so the non-null assertions in the update methods throw if a
 * callback arrives outside the view's lifetime. A ProgressViewUpdateHelper made in onCreate feeds
 * the elapsed time only while the fragment is resumed: it is started in onResume and its messages
 * are removed in onPause. Service connection and metadata changes both refresh the favorite state
 * and the song text.
 */
package code.name.monkey.retromusic.fragments.player.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.ui.binding.InfoTextBinding
import progress.ProgressViewUpdateHelper
import app.listeners3.MultiActionClickListener
import app.support.AppHelpers
import tint.ToolbarTinter
import androidx.viewbinding.ViewBindings
import code.name.monkey.retromusic.fragments.base.AbsPlayerFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.util.MusicUtil
import code.name.monkey.retromusic.views.StatusBarView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.lutech.musicplayer.R

class HomePlayerFragment : AbsPlayerFragment(R.layout.fragment_home_player),
    ProgressViewUpdateHelper.Callback {


    /**
     * Created in onCreate so it already exists when onResume starts it.
     */
    private lateinit var progressViewUpdateHelper: ProgressViewUpdateHelper
    /**
     * Fixed at defaultIndex, which is 0, whatever the player state.
     */
    override val playerPosition: Int
        get() = defaultIndex


    /**
     * Throws NullPointerException when read while binding is null, that is, before onViewCreated
     * or after onDestroyView.
     */
    override val toolbar: Toolbar
        get() {
            return getBinding()?.playerToolbar!!
        }

    override val isExpanded: Boolean
        get() {
            return false
        }

    private var binding: InfoTextBinding? = null


    private fun getBinding(): InfoTextBinding? {
        return binding;
    }

    override val defaultPosition: Int
        get() {
            return -1
        }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Only the elapsed position is shown and total is ignored; the Int is widened to Long for
     * formatting.
     */
    override fun onUpdateProgressViews(progress: Int, total: Int) {
        getBinding()!!.firstText.text = MusicUtil.getReadableDurationString(progress.toLong())
    }


    /**
     * Favorite state is refreshed only when the changed song is the one now playing, compared by
     * id.
     */
    override fun onSongChanged(song: Song) {
        super.onSongChanged(song)
        if (song.id == MusicPlayerRemote.currentSongId()) {
            updateIsFavorite()
        }
    }


    private fun updateSongInfo() {
        // Reads the song from MusicPlayerRemote at call time rather than taking it as a parameter.
        val song = MusicPlayerRemote.currentSong
        getBinding()!!.thirdText.text = song.title
        getBinding()!!.secondText.text = song.artistName

    }

    override fun onPlayingMetaChanged() {
        updateIsFavorite()
        updateSongInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressViewUpdateHelper = ProgressViewUpdateHelper(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy; later getBinding()!! calls throw
        // until a new view is created.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with start in onResume so progress updates stop while the fragment is not in the
        // foreground.
        progressViewUpdateHelper.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        progressViewUpdateHelper.start()
    }

    override fun onServiceConnected() {
        updateIsFavorite()
        updateSongInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seven views must exist even though only the toolbar, totalTime, text and title go into
        // the binding alongside the root.
        val playerAlbumCoverFragment =
            ViewBindings.findChildViewById<View>(view, R.id.playerAlbumCoverFragment) as FragmentContainerView?
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.playerToolbar) as MaterialToolbar?
        val totalTime = ViewBindings.findChildViewById<View>(view, R.id.songTotalTime) as MaterialTextView?
        val statusBar = ViewBindings.findChildViewById<View>(view, R.id.status_bar) as StatusBarView?
        val title = ViewBindings.findChildViewById<View>(view, R.id.title) as MaterialTextView?
        val text = ViewBindings.findChildViewById<View>(view, R.id.text) as MaterialTextView?
        val toolbarContainer = ViewBindings.findChildViewById<View>(view, R.id.toolbarContainer) as LinearLayout?
        // Report the first required view that the layout lacks
        if (playerAlbumCoverFragment == null || toolbar == null || totalTime == null ||
            statusBar == null || text == null || title == null || toolbarContainer == null
        ) {
            // The when order decides which ID is reported, and text is checked before title; if
            // title and toolbarContainer are both missing, the message names title.
            val missingId = when {
                playerAlbumCoverFragment == null -> R.id.playerAlbumCoverFragment
                toolbar == null -> R.id.playerToolbar
                totalTime == null -> R.id.songTotalTime
                statusBar == null -> R.id.status_bar
                text == null -> R.id.text
                title == null -> R.id.title
                else -> R.id.toolbarContainer
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        binding = InfoTextBinding(
            view as ConstraintLayout,
            toolbar,
            totalTime,
            text,
            title
        )
        // The menu is inflated before any listeners are set; the navigation icon gets a
        // MultiActionClickListener built with this fragment, and the fragment itself handles menu
        // item clicks.
        toolbar.inflateMenu(R.menu.menu_player)
        binding!!.playerToolbar.setNavigationOnClickListener(
            MultiActionClickListener(
                this,
                6
            )
        )
        binding!!.playerToolbar.setOnMenuItemClickListener(this)
        // Tints the toolbar icons with the fragment's normal control color.
        ToolbarTinter.tint(
            AppHelpers.getFragmentControlNormalColor(this),
            requireActivity(),
            binding!!.playerToolbar
        )
    }
}
