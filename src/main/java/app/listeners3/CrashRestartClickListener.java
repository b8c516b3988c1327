/*
 * Restarts the application from the crash screen when the bound view is clicked, using the
 * crash-handler library and the configuration passed in at construction.
 */
package app.listeners3;

import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import code.name.monkey.retromusic.activities.ErrorActivity;

public final class CrashRestartClickListener implements View.OnClickListener {

    public final ErrorActivity errorActivity;

    /**
     * Crash-handler configuration passed unchanged to the restart call.
     */
    public final CaocConfig caocConfig;

    public CrashRestartClickListener(ErrorActivity errorActivity, CaocConfig caocConfig) {
        this.errorActivity = errorActivity;
        this.caocConfig = caocConfig;
    }

    @Override
    public final void onClick(View view) {
        ErrorActivity errorActivity = this.errorActivity;
        CaocConfig caocConfig = this.caocConfig;
        CustomActivityOnCrash.restartApplication(errorActivity, caocConfig);
    }
}
