/*
 * A playlist row that inflates ItemPlaylistBinding into itself and configures it from XML
 * attributes read through AppHelpers.playlistAttrs. Callers assign songs to update the count line
 * and register click callbacks for the row and its menu button. getPlaylistWithSongs turns the
 * shown title and the current songs into a PlaylistWithSongs.
 */
package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.support.AppHelpers
import app.ui.binding.ItemPlaylistBinding
import code.name.monkey.retromusic.db.PlaylistEntity
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.model.Song
import com.google.common.collect.l_2
import com.lutech.musicplayer.R

class ItemPlaylist(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    /**
     * The initializer sets the backing field directly, so the description stays unchanged until
     * the first assignment. After that, each set writes the count, for example 3 songs gives "3 "
     * followed by the songs string.
     */
    var songs: List<Song> = ArrayList()
        set(value) {
            field = value
            binding.descriptionText.text =
                value.size.toString().plus(" ".plus(context.getString(R.string.songs)))
        }

    /**
     * binding is declared before init, so it already exists when init reads the attributes.
     * Inflating with attachToParent true adds the layout to this view.
     */
    private var binding: ItemPlaylistBinding =
        ItemPlaylistBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        val attrs = context.obtainStyledAttributes(
            attributeSet,
            AppHelpers.playlistAttrs, 0, 0
        )

        // index 1: icon, 4: title, 3: menu flag, 2: description flag
        if (attrs.hasValue(1)) {
            binding.icon.setImageDrawable(
                attrs.getDrawable(
                    1
                )
            )
        }

        binding.titleText.isSelected = true
        binding.titleText.text = attrs.getText(4)

        // The menu button and the description are both shown by default and are hidden only when
        // the XML sets their flag to false.
        binding.menuButton.isVisible = attrs.getBoolean(
            3,
            true
        )

        binding.descriptionText.isVisible = attrs.getBoolean(
            2,
            true
        )

        attrs.recycle()
    }

    /**
     * Exposes the menu button, for example so a caller can anchor a popup to it.
     */
    fun getMenu() : ImageView{
        return binding.menuButton
    }

    fun setButtonClick(callBack: () -> Unit) {
        // The click is bound to the container child rather than to this view.
        binding.container.setOnClickListener { callBack() }
    }

    fun setButtonMenuClick(callBack: () -> Unit) {
        binding.menuButton.setOnClickListener { callBack() }
    }

    /**
     * The entity gets only its name from the title text, and its other fields keep their
     * PlaylistEntity defaults. The song list is passed through l_2.t together with the entity, and
     * the songs of the result are used.
     */
    fun getPlaylistWithSongs(): PlaylistWithSongs {
        val playlistEntity = PlaylistEntity(
            playlistName = binding.titleText.text.toString()
        )
        return PlaylistWithSongs(
            playlistEntity,
            l_2.t(playlistEntity, songs).songs
        )
    }
}
