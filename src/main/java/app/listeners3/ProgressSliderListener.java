/*
 * Slider listener for the drive-mode screen that seeks playback to the slider value and then
 * refreshes that screen's progress display.
 */
package app.listeners3;

import code.name.monkey.retromusic.activities.DriveModeActivity;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;

import slider.SliderChangeListener;

public final class ProgressSliderListener implements SliderChangeListener {

    public final DriveModeActivity driveModeActivity;

    public ProgressSliderListener(DriveModeActivity driveModeActivity) {
        this.driveModeActivity = driveModeActivity;
    }

    @Override
    public final void onValueChange(Object obj, float value, boolean fromUser) {
        DriveModeActivity driveModeActivity = this.driveModeActivity;
        // Only user drags seek, so values set from code never issue a seek. The float is truncated
        // to whole milliseconds, so 1534.9 seeks to 1534.
        if (fromUser) {
            MusicPlayerRemote.seekTo((int) value);
            driveModeActivity.updateProgress(MusicPlayerRemote.getSongProgressMillis(), MusicPlayerRemote.getSongDurationMillis());
        }
    }
}
