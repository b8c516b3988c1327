/*
 * Shows the current song's lyrics in an editable text field on a player page, and opens a dialog
 * with them when the field is tapped. updateLyrics fetches lyrics on an IO coroutine and writes
 * them to the binding on the main thread. It runs when the view is created, when the music service
 * connects, when the playing song changes, and when MainActivity's isUpdateLyrics emits true.
 * currentSong is shared state: onViewCreated and onPlayingMetaChanged set it, and both the lyrics
 * load and the dialog read it with a non-null assertion. The binding is built in onCreateView, so
 * every later callback depends on that having succeeded.
 */
package code.name.monkey.retromusic.fragments.player

import app.callbacks2.AnalyticsEvents
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.util.MusicUtil
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R
import app.ui.binding.DialogEditBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lyrics.SyncedLyricsClickListener
import progress.ProgressUpdateHandler
import toast.ToastHelper

class CoverLyricsVer51Fragment :
    AbsMusicServiceFragment(R.layout.fragment_cover_lyrics_ver51),
    ProgressUpdateHandler.Callback,
    SharedPreferences.OnSharedPreferenceChangeListener{
    /**
     * Created and started in onViewCreated; onDestroy removes its pending messages with code 1.
     */
    private var handler: ProgressUpdateHandler? = null
    private var currentSong: Song? = null
    companion object {
        /** A tap on the lyrics page's cover: the song's lyrics in a dialog, as the add-lyrics tap. */
        @JvmStatic
        fun onCoverClick(fragment: CoverLyricsVer51Fragment) = onAddLyricsClick(fragment)

        /**
         * Logs an analytics event, then loads lyrics for currentSong off the main thread and shows
         * them in an alert dialog on the main thread. The negative button hands the fragment to
         * SyncedLyricsClickListener.
         */
        @JvmStatic
        fun onAddLyricsClick(fragment: CoverLyricsVer51Fragment) {
            val context = fragment.requireContext()
            val bundle = AnalyticsEvents.createEventBundle("event_click_btn_add_lyrics", "event_click_btn_add_lyrics")
            FirebaseAnalytics.getInstance(context).logEvent("event_click_btn_add_lyrics", bundle)
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val lyrics = MusicUtil.getLyrics(fragment.currentSong!!)
                withContext(Dispatchers.Main) {
                    MaterialAlertDialogBuilder(fragment.requireContext(), R.style.ThemeOverlay_MaterialComponents_Dialog_Alert).apply {
                        setTitle(fragment.currentSong!!.title)
                        setMessage(
                            if (lyrics.isNullOrEmpty()) {
                                fragment.getString(R.string.no_lyrics_found)
                            } else lyrics)
                        setNegativeButton(R.string.synced_lyrics, SyncedLyricsClickListener(fragment))
                        show()
                    }
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var mContext: Context

    lateinit var mCoverLyricsVer51Binding: DialogEditBinding

    /**
     * Keeps the latest load so that a newer call can cancel a stale one before it overwrites the
     * text.
     */
    private var lyricsJob: Job? = null

    /**
     * Cancels the previous load first, so only the most recent request reaches the editor. For
     * example, two quick song changes leave only the second song's lyrics shown.
     */
    private fun updateLyrics() {
        lyricsJob?.cancel()
        lyricsJob = lifecycleScope.launch(Dispatchers.Main) {
            try {
                val lyrics = withContext(Dispatchers.IO) {
                    // A null or empty lookup result is replaced by the not-found text, so the
                    // editor never shows a blank.
                    return@withContext MusicUtil.getLyrics(currentSong!!).orEmpty().ifEmpty {
                        requireContext().resources.getString(R.string.no_lyrics_found)
                    }
                }
                mCoverLyricsVer51Binding.editText.setText(lyrics)
                // Hides the add button only when real lyrics came back, by comparing against the
                // same not-found string substituted above. Nothing here makes the button visible
                // again, so once it is hidden it stays hidden for later songs.
                if (mCoverLyricsVer51Binding.btnAddLyrics.visibility != View.GONE && lyrics != requireContext().resources.getString(R.string.no_lyrics_found)) {
                    mCoverLyricsVer51Binding.btnAddLyrics.visibility = View.GONE
                }
            } catch (e: IllegalStateException) {
                Log.d("===>255555522", e.toString())
                e.printStackTrace()
            }
        }
    }
    /**
     * Refreshes currentSong before reloading; any Throwable is shown as a toast instead of
     * propagating.
     */
    override fun onPlayingMetaChanged() {
       try {
           Log.d("===>255555522", "onPlayingMetaChanged")
           currentSong = MusicPlayerRemote.currentSong
           updateLyrics()
       } catch (e: Throwable) {
           ToastHelper.showToastRes(this, R.string.txt_something_went_wrong)
       }
    }


    /**
     * Builds DialogEditBinding by hand from the root, btnAddLyrics and lyricsView1; the fading
     * edge layout is only checked for presence.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        mContext = requireContext()
        val rootView = inflater.inflate(R.layout.fragment_cover_lyrics_ver51, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = R.id.btnAddLyrics
        val btnAddLyrics = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btnAddLyrics)
        if (btnAddLyrics != null) {
            id = R.id.fading_edge_layout
            if (ViewBindings.findChildViewById<FadingEdgeLayout>(rootView, R.id.fading_edge_layout) != null) {
                id = R.id.lyricsView1
                val lyricsView1 = ViewBindings.findChildViewById<EditText>(rootView, R.id.lyricsView1)
                if (lyricsView1 != null) {
                    // The cast requires the layout root to be a ConstraintLayout.
                    mCoverLyricsVer51Binding = DialogEditBinding(rootView as ConstraintLayout, btnAddLyrics, lyricsView1)
                    return mCoverLyricsVer51Binding.root
                }
            }
        }
        // id still holds the last view checked, so the message names the first missing one.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    /**
     * Undoes the listener registration made in onViewCreated.
     */
    override fun onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this)
        lifecycleScope.cancel()
        handler?.removeMessages(1)
        super.onDestroy()
    }

    /**
     * Progress ticks from the handler are ignored.
     */
    override fun onPositionChanged(position: Int, duration: Int) {}

    override fun onServiceConnected() {
        Log.d("===>255555522", "onServiceConnected cover")
        updateLyrics()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Log.d("===>255555522", "onSharedPreferenceChanged: ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(this)
        handler = ProgressUpdateHandler(this, 0).also { it.start() }
        currentSong = MusicPlayerRemote.currentSong

        // The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed;
        // false values do nothing.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).isUpdateLyrics.observe(viewLifecycleOwner) { isUpdate ->
                if (isUpdate) {
                    Log.d("===>255555522", "observe")
                    updateLyrics()
                }
            }
        }

        updateLyrics()
        // A tap on the editor opens the lyrics dialog, the same action as the add-lyrics path.
        mCoverLyricsVer51Binding.editText.setOnClickListener {
            onAddLyricsClick(this)
        }
    }
}
