/*
 * Drives a multi-select RecyclerView of PlaylistWithSongs, choosing each row's layout from its
 * position and playlist id. Taps either toggle selection or go to the PlaylistClickListener.
 * getItemViewType picks one of four codes, onCreateViewHolder maps that code to a layout and also
 * checks the grid preference, and onBindViewHolder then fills the row or loads a native ad. In
 * action mode, the songs of the selected playlists are merged and handed to SongsMenuHelper for
 * the chosen menu action. Section titles for the fast scroller follow the stored playlist sort
 * order.
 */
package playlist.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.playlist.preview.PlaylistKey
import app.selection.BaseItemViewHolder
import app.selection.MultiSelectAdapter
import ads2.AdsUtils
import code.name.monkey.retromusic.ads.TemplateView
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.helper.menu.SongsMenuHelper
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.util.MusicUtil
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import fastscroll.RecyclerViewFastScroller
import glide.BaseGlideExtension
import com.bumptech.glide.Glide
import androidx.appcompat.content.res.AppCompatResources
import listeners.PlaylistClickListener
import util.PreferenceUtil

class PlaylistAdapter(
    activity: FragmentActivity,
    var dataSet: List<PlaylistWithSongs>,
    var layoutRes: Int,
    val listener: PlaylistClickListener
) :
    MultiSelectAdapter<RecyclerView.ViewHolder, PlaylistWithSongs>(activity, R.menu.menu_playlists_selection),
    RecyclerViewFastScroller.SectionTitleProvider {

    /**
     * This is the id of the entry rendered with the my-playlist header layout (view type 2). Taps
     * on that entry are not forwarded to the listener.
     */
    private val specialPlaylistId = 99990L
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * The constructor parameter is not a property, so it is kept here and returned by getActivity
     * to the base adapter.
     */
    private val activity2 = activity

    init {
        // Stable ids come from getItemId, which returns playListId, so every playlist in dataSet
        // needs a distinct id.
        setHasStableIds(true)
    }

    override fun getActivity(): FragmentActivity {
        return activity2
    }

    override fun getItem(position: Int): PlaylistWithSongs {
        return dataSet[position]
    }

    override fun performAction(
        menuItem: MenuItem,
        selection: ArrayList<PlaylistWithSongs>
    ) {
        // Songs from all selected playlists are appended in selection order, and nothing here
        // removes songs that appear in more than one of them.
        val songs = mutableListOf<Song>()

        selection.forEach {
            songs.addAll(l_2.s(it.songs))
        }

        SongsMenuHelper.handleMenuClick(activity2, songs, menuItem.itemId)
    }

    override fun getItemCount(): Int = dataSet.size

    override fun getItemId(position: Int): Long {
        return dataSet[position].playlistEntity.playListId
    }

    override fun getItemViewType(position: Int): Int {
        // The order of checks matters. Position 0 always gets code 3 (native ad) even though
        // dataSet[0] exists. After that, id 9999 gives the create-playlist code 1, id 99990 gives
        // the header code 2, and anything else gives 0.
        return when {
            position == headerPosition-> 3
            dataSet[position].playlistEntity.playListId == 9999L -> 1
            dataSet[position].playlistEntity.playListId == specialPlaylistId -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PlaylistViewHolder
        val vt = getItemViewType(position)

        // Ad rows skip all playlist binding, and the inflated ad layout must contain a view with
        // the nativeAds id.
        if(vt == 3){
            AdsUtils.loadNativeAd(activity2, viewHolder.itemView.findViewById<TemplateView>(R.id.nativeAds),
                R.string.music_native_song_id,
                true)
        }else{
            val playlist = dataSet[position]
            // Activated state follows isSelected and is set again on every bind, because holders
            // are recycled between positions.
            holder.itemView.isActivated = isSelected(playlist)
            holder.title?.text = playlist.playlistEntity.playlistName.ifEmpty { "-" }
            holder.text?.text = MusicUtil.getSongsInfoString(activity2, l_2.s(playlist.songs))
            // Only user-created playlists get the new-playlist icon here. Other playlists keep
            // whatever the image view already shows until a later branch sets one.
            if (playlist.playlistEntity.isUserCreated) {
                holder.image?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity2,
                        R.drawable.ic_playlist_new
                    )
                )
            }
            // On every bind, the header text counts user-created playlists across the whole
            // dataSet. Rows whose layout has no headerText view ignore it.
            holder.headerText?.text = activity2.getString(
                R.string.my_playlist_header,
                dataSet.filter { it.playlistEntity.isUserCreated }.size
            )

            holder.menu?.visibility = if (isSelected(playlist)) View.GONE else View.VISIBLE

            // List and grid layouts use built-in icons with 8dp padding, and built-in playlists
            // are matched by their stored English name to get localized titles. All other layouts
            // load artwork through Glide instead.
            if (layoutRes == R.layout.item_list || layoutRes == R.layout.item_list_grid) {
                holder.image?.apply {
                    // 8dp converted to pixels
                    val padding = (activity2.resources.displayMetrics.density * 8f + 0.5f).toInt()
                    setPadding(padding, padding, padding, padding)
                }
                // Matching is exact and case-sensitive. For example, "Most played" matches, but
                // "Most Played" falls through and keeps the stored name and current icon.
                when (playlist.playlistEntity.playlistName.ifEmpty { "-" }) {
                    "Last Added" -> {
                        holder.title?.setText(R.string.txt_last_added)
                        holder.image?.setImageDrawable(
                            AppCompatResources.getDrawable(
                                activity2,
                                R.drawable.ic_playlist_last_added
                            )
                        )
                    }

                    "Recently Played" -> {
                        holder.title?.setText(R.string.txt_recently_played)
                        holder.image?.setImageDrawable(
                            AppCompatResources.getDrawable(
                                activity2,
                                R.drawable.ic_playlist_recently
                            )
                        )
                    }

                    "Most played" -> {
                        holder.title?.setText(R.string.my_top_tracks)
                        holder.image?.setImageDrawable(
                            AppCompatResources.getDrawable(
                                activity2,
                                R.drawable.ic_playlist_most_played
                            )
                        )
                    }

                    "Favorites" -> {
                        holder.title?.setText(R.string.my_favorites)
                        holder.image?.setImageDrawable(
                            AppCompatResources.getDrawable(
                                activity2,
                                R.drawable.ic_playlist_fav
                            )
                        )
                    }

                    "Download" -> {
                        holder.title?.setText(R.string.txt_download)
                        holder.image?.setImageDrawable(
                            AppCompatResources.getDrawable(
                                activity2,
                                R.drawable.ic_playlist_download
                            )
                        )
                    }

                }
            } else {
                // 2131231375 is the default album image
                Glide.with(activity2).load(PlaylistKey(playlist))
                    .diskCacheStrategy(BaseGlideExtension.diskCacheStrategy)
                    .placeholder(BaseGlideExtension.getDrawable(2131231375))
                    .into(holder.image!!)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Code 0 picks the grid or playlist row according to the grid preference. Code 2 picks the
        // header, code 3 the small native ad, and code 1 the create-new row in list or grid form.
        // Any other code falls back to the create-new grid layout.
        val layout: Int = when {
            viewType == 0 -> {
                if (PreferenceUtil.isGridLayout())
                    R.layout.item_list_grid
                else
                    R.layout.item_playlist
            }

            viewType == 2 -> {
                R.layout.item_header_my_playlist
            }

            viewType == 3 -> {
                R.layout.layout_native_ads_custom_small
            }
            viewType == 1 -> {
                if (!PreferenceUtil.isGridLayout())
                    R.layout.item_create_new_playlist
                else
                    R.layout.item_create_new_playlist_grid
            }

            else -> {
                R.layout.item_create_new_playlist_grid
            }
        }

        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        val view = inflater.inflate(layout, parent, false)
        return PlaylistViewHolder(view)
    }

    override fun getSectionTitle(position: Int): String {
        // Song-count sort orders title sections by song count, and name sort orders title them by
        // playlist name. Any other sort order returns an empty title directly, without passing
        // through getSectionName.
        val sectionName: String = when (PreferenceUtil.getPlaylistSortOrder()) {
            "playlist_song_count DESC",
            "playlist_song_count",
                -> {
                dataSet[position].songs.size.toString()
            }

            "name",
            "name DESC",
                -> {
                dataSet[position].playlistEntity.playlistName
            }

            else -> return ""
        }

        return MusicUtil.getSectionName(sectionName, false)
    }

    inner class PlaylistViewHolder(itemView: View) : BaseItemViewHolder(itemView) {
        init {
            // Only layouts that contain a menu view get the per-item popup listener, and card
            // styling is flattened only when a card view exists.
            menu?.setOnClickListener(PlaylistItemClickListener(this@PlaylistAdapter, this))
            card?.apply {
                cardElevation = 0f
                setCardBackgroundColor(Color.TRANSPARENT)
            }
        }

        override fun onClick(view: View) {
            if (isInActionMode()) {
                // In action mode, a tap toggles selection at the current layout position instead
                // of opening the playlist.
                toggleSelection(layoutPosition)
            } else {
                // The transition name is set on every tap outside action mode, including taps on
                // the header entry, which go no further.
                itemView.transitionName = "playlist"
                if (dataSet[layoutPosition].playlistEntity.playListId != specialPlaylistId)
                    listener.onPlaylistClick(dataSet[layoutPosition], itemView)
            }
        }
    }
    companion object{
        /**
         * getItemViewType reserves this position for the native ad row.
         */
        const val headerPosition =  0
    }
}
