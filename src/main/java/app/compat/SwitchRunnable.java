/*
 * Runnable whose behaviour is chosen by kind, casting target to the type that branch needs. Kind 0
 * recreates an activity. Below API 28 it first tries a reflective relaunch through
 * ActivityRecreateHelper, and it falls back to a plain recreate when a needed piece is missing or
 * throws. Kind 2 walks the views under an activity's root and passes on those whose extracted text
 * is short and not empty; exceptions are dropped and other throwables are reported. The remaining
 * kinds hand target to a static method of its own type.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.inmobi.media.e9_2;
import com.inmobi.media.m1_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import lk.g_2$a;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public final void run() {
        int kind = this.kind;
        boolean isSuccess = true;
        switch (kind) {
            case 0: {
                Activity activity = (Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                // API 28 and later skip the reflective path and recreate directly.
                if (Build.VERSION.SDK_INT >= 28) {
                    Class<?> threadClass = ActivityRecreateHelper.activityThreadClass;
                    activity.recreate();
                } else {
                    Class<?> threadClass = ActivityRecreateHelper.activityThreadClass;
                    boolean isAndroidOBuild = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                    boolean isOreo = false;
                    // Each failed check sets isSuccess false, which leads to a plain recreate at
                    // the end; for example, API 27 with no relaunch method, or any level with
                    // neither stop method resolved.
                    if (isAndroidOBuild && ActivityRecreateHelper.relaunchMethod == null) {
                        isSuccess = false;
                    } else {
                        if (ActivityRecreateHelper.legacyStopMethod == null
                                && ActivityRecreateHelper.stopMethod == null) {
                            isSuccess = false;
                        } else {
                            try {
                                // The token and the main thread are read by reflection, and a null
                                // for either also falls back.
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token == null) {
                                    isSuccess = false;
                                } else {
                                    Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (mainThread == null) {
                                        isSuccess = false;
                                    } else {
                                        Application application = activity.getApplication();
                                        ActivityRecreateHelper.RecreateCallbacks recreateCallbacks = new ActivityRecreateHelper.RecreateCallbacks(activity);
                                        // Registered before the relaunch or recreate below starts,
                                        // so the lifecycle events that follow reach these
                                        // callbacks.
                                        application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                        Handler handler = ActivityRecreateHelper.mainHandler;
                                        // Posted rather than set here, so the token is stored only
                                        // when the main handler reaches this task.
                                        handler.post(new CallbackAssigner(recreateCallbacks, token));
                                        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                                            isOreo = true;
                                        }
                                        try {
                                            if (isOreo) {
                                                Method method = ActivityRecreateHelper.relaunchMethod;
                                                Boolean bool = Boolean.FALSE;
                                                // The arguments must match the resolved method's
                                                // parameters in order and count; a mismatch throws,
                                                // which ends in the plain recreate.
                                                method.invoke(mainThread, token, null, null, 0, bool, null, null, bool, bool);
                                            } else {
                                                activity.recreate();
                                            }
                                        } catch (Throwable e) {
                                            // Unregistration is posted on failure too; the
                                            // rethrown error reaches the outer catch, which marks
                                            // the attempt failed.
                                            handler.post(new UnregisterCallbackTask(application, recreateCallbacks));
                                            throw e;
                                        }
                                        // Posted, so the callbacks stay registered until the
                                        // handler reaches this task, after the work queued by the
                                        // relaunch.
                                        handler.post(new UnregisterCallbackTask(application, recreateCallbacks));
                                    }
                                }
                            } catch (Throwable unused) {
                                isSuccess = false;
                            }
                        }
                    }
                    // Any failure on the reflective path falls back to the plain platform
                    // recreate.
                    if (!isSuccess) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 1: {
                j4.r owner = (j4.r) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getClass();
                throw null;
            }
            case 2: {
                xb.f_2 owner = (xb.f_2) this.target;
                HashMap hashMap = xb.f_2.d;
                if (dc.a_2.b(xb.f_2.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    try {
                        int i = tb.e_2.a;
                        View rootView = tb.e_2.b(owner.a.get());
                        Activity activity = owner.a.get();
                        // Both the root view and the activity come from owner.a, and if either is
                        // null the run ends without scanning.
                        if (rootView == null || activity == null) {
                            return;
                        }
                        Iterator<View> it = xb.c_2.a(rootView).iterator();
                        while (it.hasNext()) {
                            View next = it.next();
                            if (!pb.b_2.b(next)) {
                                String text = xb.c_2.d(next);
                                // Only text of 1 to 300 characters goes on; for example, empty
                                // text or a 301-character string is skipped.
                                if (text.length() > 0) {
                                    if (text.length() > 300) {
                                        continue;
                                    } else {
                                        HashSet hashSet = xb.h_2.e;
                                        String localClassName = activity.getLocalClassName();
                                        Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                        xb.h_2.a_2.b(next, rootView, localClassName);
                                    }
                                }
                            }
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } catch (Throwable throwable) {
                    dc.a_2.a(xb.f_2.class, throwable);
                    return;
                }
            }
            // Kinds 4 to 7 and the default each pass target to one static method; any kind not
            // listed, such as 3, lands in the default branch and must hold an lk.g_2.
            case 4:
                e9_2.z((e9_2) this.target);
                return;
            case 5:
                m1_2.e((m1_2) this.target);
                return;
            case 6:
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.target);
                return;
            case 7:
                ShowOperationState.c((ShowOperationState) this.target);
                return;
            default:
                g_2$a.e((lk.g_2) this.target);
                return;
        }
    }
}
