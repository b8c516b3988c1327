/*
 * Binds the now-playing controls in one step. bind looks up each control under the given root
 * through find and passes them to the private constructor, which makes bind the only way to get an
 * instance. The root is never cast, so any View type can serve as root, and it is reached only
 * through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.lutech.musicplayer.R;

/** The views of the now-playing screen's controls (fragment_player_playback_controls_new). */
public final class PlayerPlaybackControlsNewBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind accepts any root type without a cast.
     */
    @NonNull private final View rootView;
    @NonNull public final ImageButton playPauseButton;
    @NonNull public final ImageButton shuffleButton;
    @NonNull public final ImageButton repeatButton;
    @NonNull public final ImageButton previousButton;
    @NonNull public final ImageButton nextButton;
    @NonNull public final TextView tvNotifyRepeatShuffle;
    @NonNull public final LinearLayoutCompat llNotifyRepeatShuffle;
    @NonNull public final Slider progressSlider;
    @NonNull public final TextView songCurrentProgress;
    @NonNull public final TextView songTotalTime;
    @NonNull public final TextView title;
    @NonNull public final TextView text;
    @NonNull public final ImageView btnShowLyrics;
    @NonNull public final ImageView btnFavorite;
    @NonNull public final ImageView btnTheme;
    @NonNull public final ImageView btnOpenEqualizer;

    /**
     * Private, so instances come only from bind. Neighbouring parameters share types (five
     * ImageButtons, five TextViews, four ImageViews), so the arguments must follow this exact
     * order. A swap compiles and silently binds the wrong control.
     */
    private PlayerPlaybackControlsNewBinding(@NonNull View rootView, @NonNull ImageButton playPauseButton,
            @NonNull ImageButton shuffleButton, @NonNull ImageButton repeatButton,
            @NonNull ImageButton previousButton, @NonNull ImageButton nextButton,
            @NonNull TextView tvNotifyRepeatShuffle, @NonNull LinearLayoutCompat llNotifyRepeatShuffle,
            @NonNull Slider progressSlider, @NonNull TextView songCurrentProgress,
            @NonNull TextView songTotalTime, @NonNull TextView title, @NonNull TextView text,
            @NonNull ImageView btnShowLyrics, @NonNull ImageView btnFavorite,
            @NonNull ImageView btnTheme, @NonNull ImageView btnOpenEqualizer) {
        this.rootView = rootView;
        this.playPauseButton = playPauseButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.tvNotifyRepeatShuffle = tvNotifyRepeatShuffle;
        this.llNotifyRepeatShuffle = llNotifyRepeatShuffle;
        this.progressSlider = progressSlider;
        this.songCurrentProgress = songCurrentProgress;
        this.songTotalTime = songTotalTime;
        this.title = title;
        this.text = text;
        this.btnShowLyrics = btnShowLyrics;
        this.btnFavorite = btnFavorite;
        this.btnTheme = btnTheme;
        this.btnOpenEqualizer = btnOpenEqualizer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No cast is written here because findChildViewById is itself generic, and T is inferred from
     * each constructor parameter in bind. A view of the wrong class throws ClassCastException at
     * that call in bind, not the NullPointerException below.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives package, type and entry name. A missing nextButton, for
            // example, is reported with the entry name nextButton, which points at the layout line
            // to add.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Binds the controls' views in root; throws NullPointerException naming the first one missing. */
    @NonNull
    public static PlayerPlaybackControlsNewBinding bind(@NonNull View root) {
        // Lookups run in argument order, from playPauseButton first to btnOpenEqualizer last, so
        // only the first missing id in that order is reported. The ids title and text are searched
        // only below root, so views with those ids elsewhere on screen are never picked up.
        return new PlayerPlaybackControlsNewBinding(root,
                find(root, R.id.playPauseButton), find(root, R.id.shuffleButton), find(root, R.id.repeatButton),
                find(root, R.id.previousButton), find(root, R.id.nextButton),
                find(root, R.id.tvNotifyRepeatShuffle), find(root, R.id.llNotifyRepeatShuffle),
                find(root, R.id.progressSlider), find(root, R.id.songCurrentProgress), find(root, R.id.songTotalTime),
                find(root, R.id.title), find(root, R.id.text),
                find(root, R.id.btnShowLyrics), find(root, R.id.btnFavorite),
                find(root, R.id.btnTheme), find(root, R.id.btnOpenEqualizer));
    }
}
