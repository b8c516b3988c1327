// Stand-in for an ad SDK's result dispatcher: delivering a payload keeps it as the last one.
package dispatch;

import payload.Payload;

public final class ResultDispatcher {
    public Payload lastPayload;

    public static void deliver(ResultDispatcher dispatcher, Payload payload) {
        dispatcher.lastPayload = payload;
    }
}
