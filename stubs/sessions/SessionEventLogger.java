// Stand-in for a Firebase Sessions internal: the logger that hands session events to transport.
package sessions;

public class SessionEventLogger {
}
