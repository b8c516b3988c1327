package code.name.monkey.retromusic;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's wallpaper service: Robolectric 4.18.1's own shadow of it names a class that SDK 35 lacks,
 * so this one takes its place. The device has no wallpaper, so it has no colours.
 */
@Implements(WallpaperManager.class)
public class HostWallpaperManager {
    @Implementation
    protected WallpaperColors getWallpaperColors(int which) {
        return null;
    }

    @Implementation
    protected void addOnColorsChangedListener(WallpaperManager.OnColorsChangedListener listener, Handler handler) {
    }

    @Implementation
    protected void removeOnColorsChangedListener(WallpaperManager.OnColorsChangedListener listener) {
    }
}
