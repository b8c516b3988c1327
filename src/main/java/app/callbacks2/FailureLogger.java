package app.callbacks2;

import android.util.Log;

import app.callbacks2.b_2;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureLogger implements y1.m_2.a_2, OnFailureListener {

    /**
     * Can go negative: "abc" with offset 5 gives -2.
     */
    public static int lengthDiff(String value, String expression, int offset) {
        cm.i_2.e(value, expression);
        return value.length() - offset;
    }

    @Override
    public void onFailure(Exception exception) {
        cm.i_2.f(exception, "ex");
        // The failure is only logged at debug level; nothing is rethrown.
        Log.d("zzzzzzz", "addOnFailureListener " + exception);
    }

    /**
     * Both arguments are ignored.
     */
    public FailureLogger(b_2.a_2 callbacksPlayer, int i2) {
    }

    @Override
    public void invoke(Object callbackToDispatch) {
        b_2 callback = (b_2) callbackToDispatch;
        callback.S();

    }

    public FailureLogger() {

    }
}
