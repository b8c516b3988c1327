/*
 * Lists problem strings as toggleable rows and records the user's picks in selectedProblems. Each
 * tap adds or removes the string, then a full refresh rebinds every row so its selected state
 * matches the list. Observers registered on this adapter receive the same onChanged call.
 */
package app.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContainerBinding
import com.lutech.musicplayer.R
import androidx.viewbinding.ViewBindings

class ProblemAdapter(val context: Context,
                     val problems: List<String>) :
    RecyclerView.Adapter<ProblemAdapter.ProblemViewHolder>() {

    /**
     * Selection is kept by string value, not position, so two equal entries in problems are
     * selected and deselected together.
     */
    @JvmField val selectedProblems = ArrayList<String>()

    override fun getItemCount(): Int {
        return problems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProblemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_item_problem, parent, false)
        val layout = view as ConstraintLayout
        val textView = ViewBindings.findChildViewById(view, R.id.tvProblem) as TextView?
        if (textView == null) {
            // Fails at inflation with the resource name if the layout has no tvProblem.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvProblem))
        }
        val binding = ContainerBinding(layout, layout, textView)
        return ProblemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProblemViewHolder, position: Int) {
        val problem = problems[position]
        holder.binding.apply {
            text.text = problem
            // Set on every bind because a recycled holder keeps the selected state of the row it
            // showed before.
            innerContainer.isSelected = selectedProblems.contains(problem)
            innerContainer.setOnClickListener {
                // Toggle: a second tap on the same row removes the string that the first tap
                // added.
                if (selectedProblems.contains(problem)) {
                    selectedProblems.remove(problem)
                } else {
                    selectedProblems.add(problem)
                }
                notifyDataSetChanged()
            }
        }
    }

    inner class ProblemViewHolder(val binding: ContainerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
