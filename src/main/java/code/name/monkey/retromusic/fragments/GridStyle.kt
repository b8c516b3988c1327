package code.name.monkey.retromusic.fragments

import androidx.annotation.LayoutRes
import com.lutech.musicplayer.R

/** The item layouts a song grid can be shown with. */
enum class GridStyle(@get:LayoutRes val layoutResId: Int) {
    Grid(R.layout.item_grid),
    Card(R.layout.item_card),
    ColoredCard(R.layout.item_card_color),
    Circular(R.layout.item_grid_circle),
    Image(R.layout.image),
    GradientImage(R.layout.item_image_gradient),
}
