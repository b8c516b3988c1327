/*
 * Holds a screen's views under a ConstraintLayout: a plain background View, four VerticalTextView
 * texts for title, artist, album and genre, a ProgressBar and a MaterialToolbar. The constructor
 * stores each required view in a final field, and getRoot returns the ConstraintLayout. Nothing
 * here sets text or progress.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.views.VerticalTextView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class VerticalTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View background;

  /**
   * The four VerticalTextView fields share one type, so the constructor's argument order decides
   * which view each name reaches: title comes before toolbar and progress, then artist, album and
   * genre.
   */
  @NonNull
  public final VerticalTextView verticalTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final VerticalTextView verticalArtist;

  @NonNull
  public final VerticalTextView verticalAlbum;

  @NonNull
  public final VerticalTextView verticalGenre;

  public VerticalTextBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull VerticalTextView verticalTitle, @NonNull MaterialToolbar toolbar,
      @NonNull ProgressBar progress, @NonNull VerticalTextView verticalArtist,
      @NonNull VerticalTextView verticalAlbum, @NonNull VerticalTextView verticalGenre) {
    this.root = root;
    this.background = background;
    this.verticalTitle = verticalTitle;
    this.toolbar = toolbar;
    this.progress = progress;
    this.verticalArtist = verticalArtist;
    this.verticalAlbum = verticalAlbum;
    this.verticalGenre = verticalGenre;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
