// Stand-in for Play services measurement's service holder as the app logs through it: zzaA() is its
// log, whose zzj() (info) and zzk() (error) channels write to the platform log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzgd {
    private final Channels log = new Channels();

    public Channels zzaA() {
        return log;
    }

    /** The log's channels. */
    public static final class Channels {
        private final Channel info = new Channel(Log.INFO);
        private final Channel error = new Channel(Log.ERROR);

        public Channel zzj() {
            return info;
        }

        public Channel zzk() {
            return error;
        }
    }

    /** One channel: zza writes a line at its priority. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
