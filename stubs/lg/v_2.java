// Stand-in for Firebase Crashlytics' report with its session id: b() is its file, c() the session id.
package lg;

import java.io.File;

public class v_2 {
    private final File file;
    private final String sessionId;

    public v_2(File file, String sessionId) {
        this.file = file;
        this.sessionId = sessionId;
    }

    public File b() {
        return file;
    }

    public String c() {
        return sessionId;
    }
}
