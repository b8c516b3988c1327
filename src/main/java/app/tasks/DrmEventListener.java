/*
 * Each MediaDrm event becomes one Handler message, with the event type as its what and the session
 * id as its obj. The extra and data arguments are dropped, and the manager field is stored but not
 * read here.
 */
package app.tasks;

import android.media.MediaDrm;
import android.os.Handler;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.f_2;
import androidx.media3.exoplayer.drm.g_2;

/**
 * Forwards {@link MediaDrm} events as messages to the session manager's handler.
 */
public final class DrmEventListener implements MediaDrm.OnEventListener {

  @Override
  public final void onEvent(
      MediaDrm mediaDrm,
      byte[] sessionId,
      int event,
      int extra,
      byte[] data) {
    // The cast holds because the constructor accepts only a DefaultDrmSessionManager.a_2 as the
    // holder.
    Handler handler = ((DefaultDrmSessionManager.a_2) holder).this$0.y;
    handler.obtainMessage(event, sessionId).sendToTarget();
  }

  public final g_2 manager;
  public final f_2.b_2 holder;

  public DrmEventListener(g_2 manager, DefaultDrmSessionManager.a_2 holder) {
    this.manager = manager;
    this.holder = holder;
  }
}
