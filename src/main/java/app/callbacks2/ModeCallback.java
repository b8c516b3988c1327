/*
 * Sends a listener-set event to one of two player calls, chosen by the mode fixed at construction.
 */
package app.callbacks2;

import androidx.media3.common.util.ListenerSet;

public final class ModeCallback implements ListenerSet.Event {

	public final int mode;

	public ModeCallback(final Player.MediaSessionController controller, int pos,
			final int mode) {
		this.mode = mode;
	}

	@Override
	public final void invoke(final Object arg) {
		// Mode 0 calls T; every other value, negatives included, calls k0.
		switch (mode) {
		case 0: {
			((Player) arg).T();
			break;
		}
		default: {
			((Player) arg).k0();
			break;
		}
		}
	}
}
