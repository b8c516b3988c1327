package app.listeners2;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

// WebView that handles touches and clicks but never reports them as consumed.
public final class PassThroughWebView extends WebView {
    public PassThroughWebView(Context context) {
        super(context, null);
    }

    /**
     * Returning false for ACTION_DOWN as well means later events of the same gesture are not
     * delivered here, and the event still reaches parent handlers.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }

    /**
     * The WebView still runs its click handling, but the click is never reported as handled.
     */
    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }
}
