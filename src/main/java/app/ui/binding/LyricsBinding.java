/*
 * Collects the views of a lyrics screen inside a CoordinatorLayout: an LrcView for the lyrics,
 * title and subtitle TextViews, a floating action button and a MaterialToolbar. The binding only
 * stores these references. Nothing here loads lyrics into the LrcView or sets listeners. getRoot
 * returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import code.name.monkey.retromusic.lyrics.LrcView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class LyricsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LrcView lyricsView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  public LyricsBinding(@NonNull CoordinatorLayout root, @NonNull FloatingActionButton fab,
      @NonNull LrcView lyricsView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.fab = fab;
    this.lyricsView = lyricsView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
