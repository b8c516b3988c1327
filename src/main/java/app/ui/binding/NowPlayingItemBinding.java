/*
 * Wraps one now-playing preference row: a ConstraintLayout with an image, a pro label and a title.
 * The static inflate method builds the row from its layout and optionally adds it to a parent. It
 * then looks up each child by id in a fixed order and passes them to the constructor. If a child
 * is missing, it stops at that id and throws, so any binding it returns has all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lutech.musicplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NowPlayingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView proText;

  @NonNull
  public final MaterialTextView titleText;

  public NowPlayingItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageView, @NonNull MaterialTextView proText,
      @NonNull MaterialTextView titleText) {
    this.root = root;
    this.imageView = imageView;
    this.proText = proText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static NowPlayingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from the parent, then added to it when attachToParent is set.
    View root = inflater.inflate(R.layout.preference_now_playing_screen_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // id is updated before each lookup, so after a miss it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pro_text;
      MaterialTextView proText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other type raises a
      // ClassCastException here.
      return new NowPlayingItemBinding((ConstraintLayout) root, imageView, proText, titleText);
    }
    // getResourceName turns the numeric id into its resource name, for example one ending in
    // id/pro_text when the second lookup fails, and the exception message carries that name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
