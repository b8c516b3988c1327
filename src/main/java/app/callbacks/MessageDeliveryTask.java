/*
 * Runnable whose kind picks the work. Kind 0 delivers a player message to its target on the
 * running thread and then marks it processed. Any other kind calls l with the target and the
 * string argument.
 */
package app.callbacks;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;

import androidx.media3.common.util.Log;

public final class MessageDeliveryTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MessageDeliveryTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerInternals internals = (PlayerInternals) this.target;
                PlayerMessage message = (PlayerMessage) this.argument;
                // getClass is used only for its side effect, throwing NullPointerException if the
                // internals are null.
                internals.getClass();
                try {
                    // Waits for any thread currently holding the message's lock
                    synchronized (message) {
                    }
                    // A canceled message returns here without being handled or marked processed.
                    if (message.isCanceled()) {
                        return;
                    }
                    try {
                        message.getTarget().handleMessage(message.getType(), message.getPayload());
                    } finally {
                        // Marking the message in finally ensures it is flagged processed even when
                        // handleMessage throws.
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // run cannot throw checked exceptions, so a handler failure is logged and
                    // rethrown unchecked.
                    throw new RuntimeException(e);
                }
            default:
                com.inmobi.ads.controllers.e_2.l((com.inmobi.ads.controllers.e_2) this.target, (String) this.argument);
                return;
        }
    }
}
