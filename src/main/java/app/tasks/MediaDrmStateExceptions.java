/*
 * Recognises MediaDrm state exceptions and maps their diagnostic text to a player error code. The
 * trailing number is parsed, negated when the word before it is neg, and passed to Util's MediaDrm
 * error mapping.
 */
package app.tasks;

import android.media.MediaDrm;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import androidx.media3.common.util.Util;

@RequiresApi(21)
public final class MediaDrmStateExceptions {

  public static boolean isMediaDrmStateException(@Nullable Throwable throwable) {
    return throwable instanceof MediaDrm.MediaDrmStateException;
  }

  public static int getDiagnosticCode(Throwable throwable) {
    // The throwable must be a MediaDrmStateException, so call isMediaDrmStateException first; any
    // other type throws ClassCastException here.
    String diagnosticInfo = ((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo();
    int sdkInt = Util.SDK_INT;
    int errorCode = 0;
    if (diagnosticInfo != null) {
      // Example diagnostic info string is: "error_65535_neg_20000".
      String[] words = diagnosticInfo.split("_", -1);

      int len = words.length;
      if (len >= 2) {
        // Diagnostic information is the last two elements of the string.
        String diagnosticInfoEnd = words[len - 1];
        boolean negativeDiagnosticCode =
            len >= 3 && "neg".equals(words[len - 2]);
        // For error_65535_neg_20000 the last word 20000 follows neg, which gives -20000. A null
        // string, fewer than two words, or a non-numeric last word leaves the code at 0.
        try {
          errorCode = Integer.parseInt(diagnosticInfoEnd);
          if (negativeDiagnosticCode) {
            errorCode = -errorCode;
          }
        } catch (NumberFormatException e) {
          // Leave errorCode as 0.
        }
      }
    }
    return Util.getErrorCodeForMediaDrmErrorCode(errorCode);
  }

}
