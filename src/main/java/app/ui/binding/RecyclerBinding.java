/*
 * Holds a list screen's views under a ConstraintLayout root: a RecyclerView inside a LinearLayout,
 * an icon with a label, start and end icons, an inner ConstraintLayout and an included toolbar
 * binding. Each view is required and stored once in a final field, and getRoot returns the root.
 * The binding sets no adapter or layout manager, so the RecyclerView shows nothing until a caller
 * supplies them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  /**
   * A second ConstraintLayout, separate from root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IncludedToolbarBinding includedHeader;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull ImageView startIcon, @NonNull ImageView endIcon,
      @NonNull ConstraintLayout container, @NonNull IncludedToolbarBinding includedHeader,
      @NonNull LinearLayout linear, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.container = container;
    this.includedHeader = includedHeader;
    this.linear = linear;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
