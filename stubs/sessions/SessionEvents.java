// Stand-in for a Firebase Sessions internal: the encoder of session events.
package sessions;

import encoders.EventEncoder;

public final class SessionEvents {
    public static final EventEncoder SESSION_EVENT_ENCODER = new EventEncoder();

    private SessionEvents() {
    }
}
