// Stand-in for a Firebase Sessions internal: one session event; it carries nothing.
package sessions;

public class SessionEvent {
}
