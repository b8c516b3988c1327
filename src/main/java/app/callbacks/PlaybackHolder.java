/*
 * Exposes a media timeline together with an untyped payload object.
 */
package app.callbacks;

public interface PlaybackHolder {

    androidx.media3.common.Timeline getMediaItem();

    Object getPayload();
}
