/*
 * Collects the views of a tag editor form under a ConstraintLayout: a cover image, a toolbar, a
 * divider, an inner content layout and text fields built from TextInputLayout and
 * TextInputEditText views. The constructor takes twenty-seven views in a fixed order and stores
 * each in a final field. frame and appBar may be null, and the rest are required. getRoot returns
 * the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class TagEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Nullable like appBar, so every use must check for null first.
   */
  @Nullable
  public final FrameLayout frame;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputEditText titleEdit;

  @NonNull
  public final TextInputEditText artistEdit;

  @NonNull
  public final TextInputLayout artistLayout;

  @Nullable
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputLayout albumLayout;

  @NonNull
  public final TextInputEditText albumEdit;

  /**
   * There are two genre layouts, genreLayout and genreLayoutExtra, but only one genre edit field,
   * genreEdit, and the binding does not record which layout holds it.
   */
  @NonNull
  public final TextInputLayout genreLayout;

  @NonNull
  public final TextInputLayout lyricsLayout;

  @NonNull
  public final TextInputEditText lyricsEdit;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextInputLayout trackLayout;

  @NonNull
  public final TextInputEditText trackEdit;

  /**
   * A plain View with no widget type, so only generic View calls apply to it.
   */
  @NonNull
  public final View divider;

  /**
   * A second ConstraintLayout, separate from root.
   */
  @NonNull
  public final ConstraintLayout editorContent;

  @NonNull
  public final TextInputLayout yearLayout;

  @NonNull
  public final TextInputEditText yearEdit;

  /**
   * Unlike most edit fields here, discEdit has no matching layout field, so no hint or error for
   * it can be reached through this binding.
   */
  @NonNull
  public final TextInputEditText discEdit;

  @NonNull
  public final TextInputEditText composerEdit;

  @NonNull
  public final TextInputLayout composerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout lyricistLayout;

  @NonNull
  public final TextInputEditText lyricistEdit;

  @NonNull
  public final TextInputLayout genreLayoutExtra;

  @NonNull
  public final TextInputEditText genreEdit;

  /**
   * Parameters follow the field order, where a layout and its edit are not always in the same
   * order: titleLayout comes before titleEdit, but artistEdit comes before artistLayout and
   * composerEdit before composerLayout. Many parameters share a type, so a swapped argument
   * compiles and binds the wrong view.
   */
  public TagEditorBinding(@NonNull ConstraintLayout root, @Nullable FrameLayout frame,
      @NonNull TextInputLayout titleLayout, @NonNull TextInputEditText titleEdit,
      @NonNull TextInputEditText artistEdit, @NonNull TextInputLayout artistLayout,
      @Nullable AppBarLayout appBar, @NonNull TextInputLayout albumLayout,
      @NonNull TextInputEditText albumEdit, @NonNull TextInputLayout genreLayout,
      @NonNull TextInputLayout lyricsLayout, @NonNull TextInputEditText lyricsEdit,
      @NonNull AppCompatImageView coverImage, @NonNull TextInputLayout trackLayout,
      @NonNull TextInputEditText trackEdit, @NonNull View divider,
      @NonNull ConstraintLayout editorContent, @NonNull TextInputLayout yearLayout,
      @NonNull TextInputEditText yearEdit, @NonNull TextInputEditText discEdit,
      @NonNull TextInputEditText composerEdit, @NonNull TextInputLayout composerLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout lyricistLayout,
      @NonNull TextInputEditText lyricistEdit, @NonNull TextInputLayout genreLayoutExtra,
      @NonNull TextInputEditText genreEdit) {
    this.root = root;
    this.frame = frame;
    this.titleLayout = titleLayout;
    this.titleEdit = titleEdit;
    this.artistEdit = artistEdit;
    this.artistLayout = artistLayout;
    this.appBar = appBar;
    this.albumLayout = albumLayout;
    this.albumEdit = albumEdit;
    this.genreLayout = genreLayout;
    this.lyricsLayout = lyricsLayout;
    this.lyricsEdit = lyricsEdit;
    this.coverImage = coverImage;
    this.trackLayout = trackLayout;
    this.trackEdit = trackEdit;
    this.divider = divider;
    this.editorContent = editorContent;
    this.yearLayout = yearLayout;
    this.yearEdit = yearEdit;
    this.discEdit = discEdit;
    this.composerEdit = composerEdit;
    this.composerLayout = composerLayout;
    this.toolbar = toolbar;
    this.lyricistLayout = lyricistLayout;
    this.lyricistEdit = lyricistEdit;
    this.genreLayoutExtra = genreLayoutExtra;
    this.genreEdit = genreEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
