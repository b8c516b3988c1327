package com.lutech.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lutech.musicplayer.R;

/** Binds the splash screen's layout: its root only. */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ActivitySplashBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivitySplashBinding((ConstraintLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }
}
