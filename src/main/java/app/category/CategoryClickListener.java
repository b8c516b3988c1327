/*
 * On each click, toggles one category in the adapter's selectedCategories collection, then redraws
 * the list and notifies the adapter's listener.
 */
package app.category;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;

    public final String category;

    public CategoryClickListener(CategoryAdapter adapter, String category, int i) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CategoryAdapter adapter = this.adapter;
        String category = this.category;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(category, "$category");
        // Clicking a selected category deselects it, and clicking an unselected one selects it, so
        // two clicks restore the earlier state.
        if (adapter.selectedCategories.contains(category)) {
            adapter.selectedCategories.remove(category);
        } else {
            adapter.selectedCategories.add(category);
        }
        // The list is redrawn before the listener is called, so both see the same updated
        // selection.
        adapter.notifyDataSetChanged();
        adapter.listener.onCategorySelected();
    }
}
