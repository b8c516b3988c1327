package ads;

import android.net.Uri;

import app.scan.MediaScanListener;

/**
 * One file's scan result on the UI thread: it is counted as scanned (a uri) or failed (none), and
 * the listener's toast shows the counts so far. kind is 1 for a MediaScanListener's result.
 */
public final class ScanCompletedRunnable implements Runnable {
    public final int kind;

    public final MediaScanListener listener;

    public final Uri uri;

    public ScanCompletedRunnable(int kind, MediaScanListener listener, Uri uri) {
        this.kind = kind;
        this.listener = listener;
        this.uri = uri;
    }

    @Override
    public final void run() {
        MediaScanListener listener = this.listener;
        if (uri == null) {
            listener.failedCount++;
        } else {
            listener.scannedCount++;
        }
        String text = String.format(listener.scannedMessage, listener.scannedCount, listener.paths.size());
        if (listener.failedCount > 0) {
            text = text + " " + String.format(listener.failedMessage, listener.failedCount);
        }
        listener.toast.setText(text);
        listener.toast.show();
    }
}
