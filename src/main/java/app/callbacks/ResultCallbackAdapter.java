/*
 * Another multi-purpose callback whose target is cast differently by each interface method. A
 * bitmap becomes the background of a preview screen's controls, an activity result is forwarded to
 * a Kotlin function, and listener events are dispatched by kind. Only the event dispatch reads
 * kind, so each instance must be built with the target its caller's method expects.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.activity.result.ActivityResult;

import app.ui.binding.SeekBarPanelBinding;

import app.callbacks.j1_2;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.theme.PreviewImageActivity;

import com.facebook.login.LoginFragment;
import materialnav.NavigationView;

public final class ResultCallbackAdapter implements androidx.media3.common.util.ListenerSet.Event, NavigationView.b_2, ql.d_2.a_2, androidx.activity.result.ActivityResultCallback {
    public final int kind;

    public final Object target;

    public ResultCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(Bitmap bitmap) {
        // If the view binding was never assigned, this throws the uninitialized-property exception
        // instead of dropping the bitmap.
        PreviewImageActivity previewImageActivity = (PreviewImageActivity) this.target;
        Intrinsics.checkNotNullParameter(previewImageActivity, "this$0");
        SeekBarPanelBinding seekBarPanelBinding = previewImageActivity.binding;
        if (seekBarPanelBinding != null) {
            // Building the drawable with the activity's resources makes its density match the
            // screen.
            seekBarPanelBinding.controlsLayout.setBackground(new BitmapDrawable(previewImageActivity.getResources(), bitmap));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Target must be a Function1 here; it receives the activity result unchanged.
        kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(activityResult);
    }

    @Override
    public final void invoke(Object obj) {
        // kind selects which listener event this instance dispatches
        switch (this.kind) {
            // Kinds 0 and 1 treat obj as the same listener type but pass different values taken
            // from target. Every other kind ignores target.
            case 0:
                ((androidx.media3.common.o_2.c_2) obj).t(((j1_2) this.target).m);
                break;
            case 1:
                ((androidx.media3.common.o_2.c_2) obj).X((androidx.media3.common.f_2) this.target);
                break;
            default:
                ((c2.b_2) obj).C0();
                break;
        }
    }
}
