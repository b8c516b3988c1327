/*
 * Holds a nullable DrmSession and a nullable format value as public fields that callers read and
 * set directly.
 */
package app.callbacks;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.drm.DrmSession;

public final class AudioSessionState {

    @Nullable
    public DrmSession drmSession;
    @Nullable
    public androidx.media3.common.h_2 format;
}
