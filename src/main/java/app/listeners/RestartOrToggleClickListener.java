/*
 * Handles a click in one of two ways, chosen by the type code given at construction: it either
 * shuts the app down from a crash screen or toggles a problem's selection in a feedback adapter.
 * Owner and payload are cast in each branch, so they must match the type.
 */
package app.listeners;

import android.app.Application;
import android.os.Process;
import android.view.View;

import app.feedback.ProblemAdapter;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class RestartOrToggleClickListener implements View.OnClickListener {

    public final int type;
    public final Object owner;
    public final Serializable payload;

    public RestartOrToggleClickListener(Object owner, Serializable payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {

            case 0:
                Object activity;
                activity = owner;
                {
                    DefaultErrorActivity errorActivity = (DefaultErrorActivity) activity;
                    CaocConfig config = (CaocConfig) payload;
                    // These getClass calls throw when the activity or config is null, so both must
                    // be present before the activity is finished and its process is killed.
                    errorActivity.getClass();
                    config.getClass();
                    errorActivity.finish();
                    Process.killProcess(Process.myPid());
                    System.exit(10);
                    return;
                }

            default:
                ProblemAdapter adapter = (ProblemAdapter) owner;
                String problem = (String) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(problem, "$problem");
                // A problem string that is already selected is removed, otherwise it is added; the
                // collection compares strings with equals, so two equal texts count as one.
                if (adapter.selectedProblems.contains(problem)) {
                    adapter.selectedProblems.remove(problem);
                } else {
                    adapter.selectedProblems.add(problem);
                }
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
