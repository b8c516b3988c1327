// Stand-in for media3's TrackNameProvider as the shrunk app names it: the type of a track-name
// formatter; the shrunk formatter implements none of its methods by name.
package app.listeners2;

public interface TrackLabelProvider {
}
