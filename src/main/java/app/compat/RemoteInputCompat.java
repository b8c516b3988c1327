/*
 * Holds the settings for a notification reply field and turns them into a platform RemoteInput.
 * Data-type and edit-choices options are added only on API levels that support them. The
 * constructor rejects an inconsistent combination before anything is built. The nested Api26Impl
 * and Api29Impl classes hold calls that need API 26 and API 29. addDataResultToIntent builds a new
 * platform RemoteInput each time it is called.
 */
package app.compat;

import android.app.RemoteInput;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RemoteInputCompat {

    public final String resultKey;
    public final CharSequence label;
    public final CharSequence[] choices;
    public final boolean allowFreeFormInput;
    public final int editChoicesBeforeSending;
    public final Bundle extras;
    /**
     * May be null, in which case toRemoteInput adds no data types.
     */
    public final Set<String> allowedDataTypes;

    public RemoteInputCompat(String resultKey, CharSequence label,
            CharSequence[] choices, boolean allowFreeFormInput, int editChoicesBeforeSending,
            Bundle extras, HashSet<String> allowedDataTypes) {
        this.resultKey = resultKey;
        this.label = label;
        this.choices = choices;
        this.allowFreeFormInput = allowFreeFormInput;
        this.editChoicesBeforeSending = editChoicesBeforeSending;
        this.extras = extras;
        this.allowedDataTypes = allowedDataTypes;
        // Value 2 means the choices must be editable before sending.
        if (this.editChoicesBeforeSending == 2
                && !this.allowFreeFormInput) {
            // Failing at construction means no platform RemoteInput is ever built with editable
            // choices but no free-form input.
            throw new IllegalArgumentException("setEditChoicesBeforeSending requires "
                    + "setAllowFreeFormInput");
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static RemoteInput toRemoteInput(RemoteInputCompat remoteInput) {
        RemoteInput.Builder builder = new RemoteInput.Builder(remoteInput.resultKey)
                .setLabel(remoteInput.label)
                .setChoices(remoteInput.choices)
                .setAllowFreeFormInput(remoteInput.allowFreeFormInput)
                .addExtras(remoteInput.extras);
        // Below API 26, any data types that were set are not passed on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && remoteInput.allowedDataTypes != null) {
            for (String type : remoteInput.allowedDataTypes) {
                Api26Impl.setAllowDataType(builder, type, true);
            }
        }
        // Below API 29 the edit-choices value is not applied, so the platform default stays in
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29Impl.setEditChoicesBeforeSending(builder, remoteInput.editChoicesBeforeSending);
        }
        return builder.build();
    }

    @RequiresApi(29)
    public static final class Api29Impl {
        public static int getEditChoicesBeforeSending(Object remoteInput) {
            return ((RemoteInput) remoteInput).getEditChoicesBeforeSending();
        }

        public static RemoteInput.Builder setEditChoicesBeforeSending(RemoteInput.Builder builder,
                int editChoicesBeforeSending) {
            return builder.setEditChoicesBeforeSending(editChoicesBeforeSending);
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static final class Api26Impl {
        public static Set<String> getAllowedDataTypes(Object remoteInput) {
            return ((RemoteInput) remoteInput).getAllowedDataTypes();
        }

        public static Map<String, Uri> getDataResultsFromIntent(Intent intent, String key) {
            return RemoteInput.getDataResultsFromIntent(intent, key);
        }

        public static void addDataResultToIntent(RemoteInputCompat remoteInput, Intent intent,
                Map<String, Uri> results) {
            // Converts the compat object first, so the results are stored under the result key of
            // the freshly built platform input.
            RemoteInput.addDataResultToIntent(toRemoteInput(remoteInput), intent, results);
        }

        public static RemoteInput.Builder setAllowDataType(RemoteInput.Builder builder, String mimeType,
                boolean doAllow) {
            return builder.setAllowDataType(mimeType, doAllow);
        }
    }
}
