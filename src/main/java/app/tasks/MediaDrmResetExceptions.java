/*
 * Tests whether a throwable is a MediaDrmResetException, an API 23 type; null gives false.
 */
package app.tasks;

import android.media.MediaDrmResetException;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
public final class MediaDrmResetExceptions {

  public static boolean isMediaDrmResetException(@Nullable Throwable throwable) {
    return throwable instanceof MediaDrmResetException;
  }

}
