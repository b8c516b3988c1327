/*
 * A Runnable that holds a kind and two targets, and on run casts both to the types that kind
 * expects and makes one call with them. Kinds 0 to 6 each fix their own pair of types, and any
 * other kind delivers a Payload through ResultDispatcher.deliver. If the arguments do not match
 * the kind, ClassCastException is thrown when the task runs, not when it is constructed.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.drm.b_2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.b8_2;
import com.inmobi.media.de_2;
import com.inmobi.media.e9_2;
import com.inmobi.media.gb_2;

import java.util.HashSet;

import dispatch.ResultDispatcher;
import events.NamedEventListener;
import payload.Payload;
import suggestions.ClickHandler;
import androidx.media3.common.util.Util;

/* Runs one of several queued actions on two targets; the kind selects which. */
public final class MultiTaskRunnableD implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskRunnableD(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                b_2.a_2 dispatcher = (b_2.a_2) this.first;
                ((b_2) this.second).Y(dispatcher.a, dispatcher.b);
                return;
            }
            case 1: {
                NamedEventListener.Dispatcher dispatcher = (NamedEventListener.Dispatcher) this.first;
                String name = (String) this.second;
                NamedEventListener listener = dispatcher.listener;
                int sdkInt = Util.SDK_INT;
                listener.onEvent(name);
                return;
            }
            case 2: {
                String queriedEvent = (String) this.first;
                String buttonText = (String) this.second;
                // Both Strings must be non-null, and each check throws naming the captured value.
                // processResult receives an empty float array as its third argument.
                Intrinsics.checkNotNullParameter(queriedEvent, "$queriedEvent");
                Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                HashSet handledIds = ClickHandler.handledIds;
                ClickHandler.Companion.processResult(queriedEvent, buttonText, new float[0]);
                return;
            }
            case 3:
                com.inmobi.ads.controllers.a_2.b((com.inmobi.ads.controllers.a_2) this.first, (gb_2) this.second);
                return;
            case 4:
                com.inmobi.ads.controllers.e_2.n((com.inmobi.ads.controllers.e_2) this.first, (AdMetaInfo) this.second);
                return;
            case 5:
                b8_2.a((b8_2) this.first, (de_2) this.second);
                return;
            case 6:
                e9_2.B((e9_2) this.first, (AdMetaInfo) this.second);
                return;
            default:
                // Every kind outside 0 to 6, including a negative one, reaches this branch, so an
                // out-of-range kind is never rejected.
                ResultDispatcher.deliver((ResultDispatcher) this.first, (Payload) this.second);
                return;
        }
    }
}
