/*
 * Receives per-file results from MediaScannerConnection for a list of paths and posts each one to
 * the activity's UI thread. It holds the activity weakly, so a scan that outlives the activity
 * does not keep it in memory.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import com.lutech.musicplayer.R;

import java.lang.ref.WeakReference;
import java.util.List;

import ads.ScanCompletedRunnable;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
  public int scannedCount = 0;

  public int failedCount = 0;

  public final List<String> paths;

  public final String scannedMessage;

  public final String failedMessage;

  public final Toast toast;

  public final WeakReference<Activity> activity;

  @SuppressLint("ShowToast")
  public MediaScanListener(Activity activity, List<String> list) {
    paths = list;
    scannedMessage = activity.getString(R.string.scanned_files);
    failedMessage = activity.getString(R.string.could_not_scan_files);
    // The toast is created once with empty text on the application context, so it does not hold
    // the activity either.
    toast = Toast.makeText(activity.getApplicationContext(), "", 0);
    this.activity = new WeakReference<>(activity);
  }

  @Override
  public final void onScanCompleted(String str, Uri uri) {
    Activity activity = this.activity.get();
    // If the activity has already been collected, the scan result is dropped.
    if (activity != null) {
      activity.runOnUiThread(new ScanCompletedRunnable(1, this, uri));
    }
  }
}
