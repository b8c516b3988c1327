/*
 * Holds final references to the views of a drawer screen, so callers reach them without repeated
 * lookups. The constructor takes every view already resolved and stores each one once. Nothing
 * here inflates, searches or changes views. getRoot hands back the outer DrawerLayout, which is
 * the view to attach to a parent, while the other fields point at views passed alongside it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;

public final class DrawerBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final NavigationBarView navigationBar;

  /**
   * Marked nullable, so the constructor accepts null for the header image, the header frame and
   * the header layout, and every use must check for null before touching them.
   */
  @Nullable
  public final ImageView headerImage;

  /**
   * A second DrawerLayout, separate from root even though both have the same type.
   */
  @NonNull
  public final DrawerLayout nestedDrawer;

  @Nullable
  public final FrameLayout headerFrame;

  @Nullable
  public final ConstraintLayout headerLayout;

  /**
   * A nested binding rather than a view: its own fields reach the included header views, and this
   * class keeps it exactly as passed.
   */
  @NonNull
  public final IncludedToolbarBinding header;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IncludedNavHeaderBinding navHeader;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  public DrawerBinding(@NonNull DrawerLayout root, @NonNull NavigationBarView navigationBar,
      @Nullable ImageView headerImage, @NonNull DrawerLayout nestedDrawer,
      @Nullable FrameLayout headerFrame, @Nullable ConstraintLayout headerLayout,
      @NonNull IncludedToolbarBinding header, @NonNull ConstraintLayout contentLayout,
      @NonNull IncludedNavHeaderBinding navHeader, @NonNull NavigationView navigationView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout bottomFrame) {
    this.root = root;
    this.navigationBar = navigationBar;
    this.headerImage = headerImage;
    this.nestedDrawer = nestedDrawer;
    this.headerFrame = headerFrame;
    this.headerLayout = headerLayout;
    this.header = header;
    this.contentLayout = contentLayout;
    this.navHeader = navHeader;
    this.navigationView = navigationView;
    this.contentFrame = contentFrame;
    this.bottomFrame = bottomFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
