/*
 * Wraps one deferred action as a Runnable whose case number picks what to run on the target: a
 * queued task, a map passed to an ad SDK helper, another ad SDK hook, or a job. Case 0 and any
 * number outside 1 to 3 take the default case, which runs the target as a Job.
 */
package androidx.activity;

import com.inmobi.media.dd_2;
import com.inmobi.media.w7_2;

import deferred.TaskQueue;

import java.util.HashMap;

import jobs.Job;
import jobs.Job$Runner;

// Runs the action selected by a_5 on the target b.
public final class v_2 implements Runnable {
    public final int a_5;
    public final Object b;

    public v_2(Object obj, int i) {
        this.a_5 = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a_5) {
            case 1:
                ((TaskQueue.Task) this.b).execute();
                return;
            case 2:
                dd_2.a((HashMap) this.b);
                return;
            case 3:
                w7_2.b((w7_2) this.b);
                return;
            default:
                Job$Runner.runJob((Job) this.b);
                return;
        }
    }
}
