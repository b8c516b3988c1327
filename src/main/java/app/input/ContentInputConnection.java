/*
 * Wraps an input connection so content committed by an input method is first offered to a
 * ContentReceiverAdapter, falling back to the wrapped connection when the adapter returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {

    public final InputConnectionCompat.OnCommitContentListener receiver;

    public ContentInputConnection(InputConnection inputConnection, ContentReceiverAdapter receiver) {
        // false makes the wrapper immutable, so its target cannot be replaced later.
        super(inputConnection, false);
        this.receiver = receiver;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputConnectionCompat.OnCommitContentListener receiver = this.receiver;

        InputContentInfoCompat payload;
        // The compat wrapper is built only on API 25 and later; otherwise the listener receives
        // null.
        if (inputContentInfo != null) {
            if (Build.VERSION.SDK_INT >= 25) {
                payload = InputContentInfoCompat.wrap(inputContentInfo);
            } else {
                payload = null;
            }
        } else {
            payload = null;
        }

        return ((ContentReceiverAdapter) receiver).onCommitContent(payload, flags, opts) ? true : super.commitContent(inputContentInfo, flags, opts);
    }

}
