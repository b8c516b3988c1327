/*
 * Lists eleven default player background drawables in order, so index 0 is ic_player_default_1 and
 * index 10 is ic_player_default_11. The list is one shared, mutable ArrayList.
 */
package ads2

import com.lutech.musicplayer.R

object DefaultPlayerBackgrounds {
    val defaultBackgrounds = ArrayList<Int>().apply {
        add(R.drawable.ic_player_default_1)
        add(R.drawable.ic_player_default_2)
        add(R.drawable.ic_player_default_3)
        add(R.drawable.ic_player_default_4)
        add(R.drawable.ic_player_default_5)
        add(R.drawable.ic_player_default_6)
        add(R.drawable.ic_player_default_7)
        add(R.drawable.ic_player_default_8)
        add(R.drawable.ic_player_default_9)
        add(R.drawable.ic_player_default_10)
        add(R.drawable.ic_player_default_11)
    }
}
