// Stand-in for the Facebook SDK's profile manager: it keeps the current profile in memory.
package kb;

import com.facebook.Profile;

public final class r {
    /** The manager's holder: a() gives the one manager. */
    public static final Holder d = new Holder();

    private Profile currentProfile;

    private r() {
    }

    /** Makes profile the current one; the stand-in keeps it in memory whatever write says. */
    public void a(Profile profile, boolean write) {
        currentProfile = profile;
    }

    public static final class Holder {
        private final r instance = new r();

        public r a() {
            return instance;
        }
    }
}
