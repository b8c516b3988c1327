/*
 * Holds ten RelativeLayout rows, row1 to row10, and a LinearLayout container under a
 * ConstraintLayout root. The rows are separate fields rather than an array, so code that treats
 * them alike must name each one. Adding or removing a row means changing the field list, the
 * constructor parameters and the assignments together. getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeRowsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final RelativeLayout row3;

  @NonNull
  public final RelativeLayout row4;

  @NonNull
  public final RelativeLayout row5;

  @NonNull
  public final RelativeLayout row6;

  @NonNull
  public final RelativeLayout row7;

  @NonNull
  public final RelativeLayout row8;

  @NonNull
  public final RelativeLayout row9;

  @NonNull
  public final RelativeLayout row10;

  @NonNull
  public final LinearLayout container;

  /**
   * Rows are passed in order, with row1 right after root and row10 just before container. All rows
   * share one type, so swapping two arguments compiles and silently binds the wrong rows.
   */
  public RelativeRowsBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout row1,
      @NonNull RelativeLayout row2, @NonNull RelativeLayout row3, @NonNull RelativeLayout row4,
      @NonNull RelativeLayout row5, @NonNull RelativeLayout row6, @NonNull RelativeLayout row7,
      @NonNull RelativeLayout row8, @NonNull RelativeLayout row9, @NonNull RelativeLayout row10,
      @NonNull LinearLayout container) {
    this.root = root;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.row10 = row10;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
