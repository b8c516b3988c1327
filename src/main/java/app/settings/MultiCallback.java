/*
 * Adapts one object to four callback interfaces, and each callback casts source to its own type.
 * apply turns a session event into encoded text, logs it and returns its UTF-8 bytes.
 * onPreferenceChange hands the new value to the shared settings updater. then(Task) copies a
 * finished task's outcome into a completion source, and then(Object) reads a remote config
 * client's two stores and chains work that runs once both reads finish. The callbacks share only
 * source, so they may be called in any order.
 */
package app.settings;

import android.util.Log;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.fragments.settings.AbsSettingsFragment;
import code.name.monkey.retromusic.fragments.settings.NowPlayingSettingsFragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.concurrent.ExecutorService;

import configdata.StoredConfig;

import encoders.EventEncoder;

import remoteconfig.CombinedResultContinuation;
import remoteconfig.RemoteConfigClient;

import sessions.SessionEvent;
import sessions.SessionEventLogger;
import sessions.SessionEvents;

import taskutil.TaskHelper;

import kotlin.text.Charsets;

import com.google.android.datatransport.Transformer;

/**
 * Callback shared by several listener types; {@code source} holds the object each one works on.
 */
public final class MultiCallback implements Preference.OnPreferenceChangeListener, Continuation, SuccessContinuation, Transformer {
    /**
     * The required type of source depends on which callback runs: SessionEventLogger for apply,
     * NowPlayingSettingsFragment for onPreferenceChange, TaskCompletionSource for then(Task), and
     * RemoteConfigClient for then(Object). Any other type throws ClassCastException when that
     * callback is called.
     */
    public final Object source;

    public MultiCallback(Object source) {
        this.source = source;
    }

    /**
     * Builds the byte payload for a session event: the encoder writes into an in-memory
     * StringWriter, the text is logged at debug level under the EventGDTLogger tag, and then it is
     * converted with UTF-8, so an encoded text of 10 ASCII characters yields a 10-byte array.
     */
    @Override
    public final Object apply(Object value) {
        SessionEventLogger logger = (SessionEventLogger) source;
        SessionEvent event = (SessionEvent) value;

        EventEncoder encoder = SessionEvents.SESSION_EVENT_ENCODER;
        StringWriter stringWriter = new StringWriter();
        try {
            encoder.encode(event, stringWriter);
        } catch (IOException cause) {
            // Encoding failures leave whatever was written so far.
        }

        String str = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(str, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");

        Log.d("EventGDTLogger", "Session Event: ".concat(str));
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    /**
     * Returning true tells the Preference to accept and store the new value; if source has another
     * type, the cast throws ClassCastException before any update runs.
     */
    @Override
    public final boolean onPreferenceChange(Preference pref, Object serializable) {
        NowPlayingSettingsFragment nowPlayingSettingsFragment = (NowPlayingSettingsFragment) source;
        Intrinsics.checkNotNullParameter(nowPlayingSettingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(pref, "albumPrefs");
        AbsSettingsFragment.updatePreference(pref, serializable);
        return true;
    }

    /**
     * A successful task passes its result on and a failed one passes its exception, while an
     * unsuccessful task whose exception is null, such as a cancelled one, leaves the completion
     * source unset; the return value is always null.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        ExecutorService executorService = TaskHelper.EXECUTOR;
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.setException(task.getException());
        }
        return null;
    }

    @Override
    public final Task then(Object value) {
        RemoteConfigClient client = (RemoteConfigClient) source;
        Void unused = (Void) value;
        // Both reads start before any waiting, and whenAllComplete finishes even if one read
        // fails, so the continuation, run on the client's executor, is given both tasks to read
        // their outcomes.
        Task<StoredConfig> primaryTask = client.primaryStore.get();
        Task<StoredConfig> secondaryTask = client.secondaryStore.get();
        return Tasks.whenAllComplete(primaryTask, secondaryTask).continueWithTask(client.executor,
                new CombinedResultContinuation(client, primaryTask, secondaryTask));
    }
}
