/*
 * Shows equalizer preset names, one row each, and marks one position as selected. Tapping a row
 * only reports its position to the callback; the highlight moves only when the screen calls
 * select. select rebinds the old and the new row so that only the new one shows as selected.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lutech.musicplayer.R

/** The equalizer presets by name; a tap tells the callback the tapped position. */
class PresetAdapter(
    private val context: Context,
    private val presets: ArrayList<String>,
    private val callback: Callback
) : RecyclerView.Adapter<PresetAdapter.ViewHolder>() {

    interface Callback {
        fun onPresetSelected(i: Int)
    }

    /** The highlighted position; 0 until select is called. */
    var selectedPosition = 0
        /**
         * Only select changes this, so the highlight and the notified rows stay in step.
         */
        private set

    /**
     * Going from 2 to 4 rebinds rows 2 and 4. Selecting the position already selected rebinds that
     * one row twice.
     */
    fun select(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout's root must itself be a TextView, or this cast fails when the holder
         * is built.
         */
        val name = view as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_equalizer_preset, parent, false)
        val holder = ViewHolder(view)
        // The listener is attached once per holder. It reads the position on each tap, so a
        // recycled holder reports the row it shows now, and NO_POSITION is skipped.
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) callback.onPresetSelected(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = presets[position]
        // Setting the selected state lets the row's selector drawable show the highlight.
        holder.name.isSelected = position == selectedPosition
    }

    override fun getItemCount(): Int = presets.size
}
