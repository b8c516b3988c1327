// Stand-in for media3's shrunk PlaybackInfo as the listener events read it: l the play-when-ready
// change reason, m the playback state's error.
package app.callbacks;

public class j1_2 {
    public int l;
    public Object m;
}
