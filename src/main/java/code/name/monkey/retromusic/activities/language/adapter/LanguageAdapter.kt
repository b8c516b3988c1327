/*
 * Binds each Language's flag and name to a row, and keeps the one selected row in
 * selectedPosition. A tap stores the row's position, rebinds the old and the new row so that only
 * one shows as selected, and then calls the listener with no arguments. The listener therefore has
 * to read selectedPosition itself.
 */
package code.name.monkey.retromusic.activities.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lutech.musicplayer.R
import model.Language

/** The languages to choose from; a tapped row becomes the selected one. */
class LanguageAdapter(
    private val context: Context,
    private val languages: List<Language>,
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    /** -1 until a row is tapped. */
    var selectedPosition = -1

    interface ItemClickListener {
        fun onItemLanguageClick()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.ivFlag)
        val name: TextView = view.findViewById(R.id.tvLanguage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false))

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languages[position]
        holder.flag.setImageResource(language.flagResourceId)
        holder.name.text = language.name
        // isSelected drives the row's selected look, so it must be set on every bind, including
        // rebinds.
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            val previous = selectedPosition
            // The holder's current position is read at tap time, not the captured position,
            // because rows move or rebind after this listener is set.
            selectedPosition = holder.bindingAdapterPosition
            // With nothing chosen before (-1), only the new row is refreshed. Tapping the chosen
            // row again refreshes that same row twice.
            if (previous != -1) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            listener.onItemLanguageClick()
        }
    }
}
