package app.selection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.lutech.musicplayer.R

/**
 * A row of a list: the views a row layout may hold (each null where it has none) and the row's
 * tap, which onClick handles.
 */
open class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val title: TextView? = itemView.findViewById(R.id.title)
    val text: TextView? = itemView.findViewById(R.id.text)
    val image: ImageView? = itemView.findViewById(R.id.image)
    val headerText: TextView? = itemView.findViewById(R.id.headerText)
    val menu: View? = itemView.findViewById(R.id.menu)
    val card: CardView? = itemView.findViewById(R.id.card)

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View) {}
}
