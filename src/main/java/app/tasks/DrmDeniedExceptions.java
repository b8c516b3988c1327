/*
 * Tests whether a throwable is a NotProvisionedException or a DeniedByServerException, both API 18
 * MediaDrm types; because instanceof is used, null gives false.
 */
package app.tasks;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public final class DrmDeniedExceptions {

	public static boolean isNotProvisioned(@Nullable Throwable throwable) {
		return throwable instanceof NotProvisionedException;
	}

	public static boolean isDeniedByServer(@Nullable Throwable throwable) {
		return throwable instanceof DeniedByServerException;
	}
}
