package app.callbacks2;

import android.media.metrics.LogSessionId;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Container for a player session ID.
 */
public final class SessionIdHolder {

  /** Holder for a session ID on API level 31 and above. */
  @RequiresApi(31)
  public static final class SessionIdValue {
    public final LogSessionId logSessionId;
    public static final int defaultValue;

    static {
      defaultValue = 0;
      LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public SessionIdValue(LogSessionId logSessionId) {
      this.logSessionId = logSessionId;
    }
  }

  /**
   * Null when no session ID is held; set only through the one-argument constructor.
   */
  public final @Nullable SessionIdValue sessionHolder;

  /** Creates an instance without session ID. Use on API 30 and below. */
  public SessionIdHolder() {
    this(null);
    // The comparison against 31 mirrors the API 31 requirement on SessionIdValue, so this
    // constructor belongs only to the lower branch.
    androidx.media3.common.util.Assertions.checkState(androidx.media3.common.util.Util.SDK_INT < 31);
  }

  public SessionIdHolder(@Nullable SessionIdValue value) {
    this.sessionHolder = value;
  }

  static {
    // The instance built here is discarded and exists only for the constructor's check.
    if (androidx.media3.common.util.Util.SDK_INT < 31) {
      new SessionIdHolder();
    } else {
      // Touches the nested holder so that it is initialized on API 31 and above.
      int value = SessionIdValue.defaultValue;
    }
  }
}
