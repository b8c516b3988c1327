// Stand-in for a Facebook SDK startup task: started records that it was queued once.
package events;

public final class StartupTask {
    public static final StartupTask INSTANCE = new StartupTask();
    public static boolean started;

    private StartupTask() {
    }
}
