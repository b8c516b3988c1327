/*
 * Keeps a selection of adapter items and drives a contextual ActionMode around it. toggleSelection
 * flips one item and calls updateActionMode, which starts the mode on first use, installs a
 * rolling counter view and registers a back handler. When the count reaches zero, the mode is
 * finished. A menu click either selects every item or hands a copy of the selection to
 * performAction and ends the mode. onDestroyActionMode clears the selection, sets the status bar
 * colour and drops the back handler. Subclasses supply getItem and performAction.
 */
package app.selection

import android.graphics.Color
import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.views.NumberRollView
import com.lutech.musicplayer.R
import androidx.viewbinding.ViewBindings
import java.util.ArrayList

abstract class MultiSelectAdapter<V : RecyclerView.ViewHolder, I>(
    private val activity: FragmentActivity, private var menuResId: Int
) : RecyclerView.Adapter<V>(), ActionMode.Callback {

    /**
     * A null value means selection mode is off; it is set in updateActionMode and cleared in
     * onDestroyActionMode.
     */
    var actionMode: ActionMode? = null
    /**
     * Membership uses the items' equals, so equal items at different positions are selected or
     * deselected together.
     */
    private val selectedItems = ArrayList<I>()

    /**
     * While registered, this callback takes the back press. It ends the mode and unregisters
     * itself, and onDestroyActionMode also removes it.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (actionMode != null) {
                actionMode?.finish()
                remove() // Remove callback after handling
            }
        }
    }

    open fun getActivity(): FragmentActivity {
        return activity
    }

    abstract fun getItem(position: Int): I?

    abstract fun performAction(menuItem: MenuItem, selection: ArrayList<I>)

    fun isSelected(item: I): Boolean {
        return selectedItems.contains(item)
    }

    fun isInActionMode(): Boolean {
        return actionMode != null
    }

    /**
     * Returns false and changes nothing when getItem gives null. Otherwise a remove that finds
     * nothing falls through to add: toggling A once selects it (count 1), and toggling it again
     * clears it (count 0).
     */
    fun toggleSelection(position: Int): Boolean {
        val item = getItem(position) ?: return false

        if (!selectedItems.remove(item)) {
            selectedItems.add(item)
        }

        notifyItemChanged(position)
        updateActionMode()
        return true
    }

    fun updateActionMode() {
        if (actionMode == null) {
            val mode = getActivity().startActionMode(this)
            if (mode != null) {
                val view = getActivity().layoutInflater.inflate(R.layout.number_roll_view, null, false)
                // The counter layout must contain both of its rows
                if (ViewBindings.findChildViewById(view, R.id.down) as TextView? == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.down)
                    )
                }
                val customView = view as NumberRollView
                if (ViewBindings.findChildViewById(view, R.id.up) as TextView? == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.up)
                    )
                }
                mode.customView = customView
            }
            actionMode = mode
            getActivity().onBackPressedDispatcher.addCallback(backCallback)
        }
        // A count of 0 finishes the mode, which runs onDestroyActionMode. A count of 3 sets the
        // counter view to 3.
        val selectedCount = selectedItems.size
        if (selectedCount <= 0) {
            actionMode?.finish()
        } else {
            actionMode?.customView?.findViewById<NumberRollView>(R.id.selection_mode_number)
                ?.setNumber(selectedCount)
        }
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        if (item != null && item.itemId == R.id.action_multi_select_adapter_check_all) {
            if (actionMode != null) {
                selectedItems.clear()
                // Rebuilds the selection from every position whose item is non-null.
                for (i in 0 until itemCount) {
                    getItem(i)?.also { selectedItems.add(it) }
                }
                notifyDataSetChanged()
                updateActionMode()
            }
        } else {
            // A copy is passed, so the clear below does not empty the list performAction received.
            performAction(item!!, ArrayList(selectedItems))
            actionMode?.finish()
            selectedItems.clear()
            notifyDataSetChanged()
        }
        return true
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        val inflater = mode?.menuInflater
        if (inflater != null) {
            inflater.inflate(menuResId, menu)
        }
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        selectedItems.clear()
        notifyDataSetChanged()
        // On API 23 and above the mask is nonzero, so light is false and the status bar turns
        // transparent. Below API 23 the mask is 0, so it turns black.
        val originalLightStatusMask =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        val light = originalLightStatusMask == 0
        getActivity().window.statusBarColor = if (light) Color.BLACK else Color.TRANSPARENT
        actionMode = null
        backCallback.remove() // Remove callback when action mode ends
    }

    /**
     * Returning false reports that the menu needed no update.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }
}
