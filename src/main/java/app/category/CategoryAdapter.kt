/*
 * Shows a list of category strings in a RecyclerView, one item per string. onCreateViewHolder
 * inflates the item layout and wraps it in a ConstraintTextBinding. onBindViewHolder sets the text
 * and marks the container selected when the string is in selectedCategories. Taps go to a
 * CategoryClickListener built from this adapter, the category and its position.
 */
package app.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintTextBinding
import com.lutech.musicplayer.R

class CategoryAdapter(
    val context: Context, // Context to inflate the layout
    val categories: List<String>, // List of all categories
    @JvmField val listener: OnCategoryClickListener // Callback for category selection
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Selection is kept by string value, so two equal category strings always show the same
     * selected state.
     */
    @JvmField val selectedCategories: ArrayList<String> = ArrayList()

    // Interface to handle category selection
    interface OnCategoryClickListener {
        fun onCategorySelected()
    }

    override fun getItemCount(): Int {
        return categories!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryViewHolder: CategoryViewHolder = holder as CategoryViewHolder
        val category: String = categories!!.get(position)
        categoryViewHolder.binding.container.isSelected = selectedCategories.contains(category)
        categoryViewHolder.binding.textView.text = category
        // A new listener is attached on every bind, so a recycled view does not keep the previous
        // row's category or position.
        categoryViewHolder.binding.container.setOnClickListener(
            CategoryClickListener(
                this,
                category,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_item_category_music, parent, false)
        val categoryId: Int = R.id.tvCategory
        (view as ConstraintLayout)
        // A layout with no tvCategory child fails here with a NullPointerException naming the
        // resource, instead of binding a null TextView.
        val textView: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, categoryId) as TextView?
        if (textView == null) {
            val resourceName: String = view.getResources()
                .getResourceName(
                    R.id.tvCategory
                )
            throw NullPointerException("Missing required view with ID: $resourceName")
        } else {
            return CategoryViewHolder(ConstraintTextBinding(view, view, textView))
        }
    }

    inner class CategoryViewHolder(var binding: ConstraintTextBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
