// Stand-in for media3 ExoPlayer's internal playback state (package-private there, so no public twin): whether the player is loading.
package app.callbacks;

public final class PlaybackSnapshot {
    public boolean isLoading;
}
