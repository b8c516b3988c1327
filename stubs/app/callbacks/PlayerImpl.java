// Stand-in for media3's package-private ExoPlayerImpl as its shrunk listener events read it: the
// current media metadata, reached through its component listener's owner.
package app.callbacks;

public class PlayerImpl {
    public Object mediaMetadata;

    public static final class ComponentListener {
        public final PlayerImpl owner;

        public ComponentListener(PlayerImpl owner) {
            this.owner = owner;
        }
    }
}
