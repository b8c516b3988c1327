/*
 * Groups small static helpers for map insertion and string building, plus a listener-set event
 * that calls y on its player argument.
 */
package app.callbacks2;

import java.util.HashMap;

import androidx.media3.common.util.ListenerSet;

public final class ValueHelpers implements ListenerSet.Event {

	@Override
	public void invoke(final Object arg) {
		final var player = (Player) arg;
		player.y();
	}

	public static Integer putEntry(final int value, final HashMap map, final Integer key, final int result) {
		// Any previous mapping for key is overwritten and dropped, and the caller's result is
		// returned instead.
		map.put(key, value);
		return result;
	}

	public static String appendHex(final int value, final StringBuilder builder) {
		// Hex digits are lowercase with no prefix, and negatives print as unsigned, so 255 adds
		// "ff" and -1 adds "ffffffff". The builder is changed in place.
		builder.append(Integer.toHexString(value));
		return builder.toString();
	}

	public static StringBuilder concatParts(final String prefix, final long value,
			final String suffix) {
		return new StringBuilder().append(prefix).append(value).append(suffix);
	}

	public ValueHelpers(final Player.MediaSessionController controller, final int index, final int value) {
	}
}
