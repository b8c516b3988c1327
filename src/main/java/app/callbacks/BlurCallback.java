package app.callbacks;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import app.blur.BlurJob;

/** Receives the blurred snapshot of the theme screen's background and shows it behind the screen. */
public final class BlurCallback implements BlurJob.Callback {
    public final Activity activity;

    public BlurCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void done(BitmapDrawable drawable) {
        activity.getWindow().setBackgroundDrawable(drawable);
    }
}
