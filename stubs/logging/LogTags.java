// Stand-in for the data transport library's Logging: its log tag for a name.
package logging;

public final class LogTags {
    private LogTags() {
    }

    public static String tag(String name) {
        return "TRuntime." + name;
    }
}
