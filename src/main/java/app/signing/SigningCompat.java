/*
 * Static wrappers over API 28 signing calls on SigningInfo, PackageInfo and PackageManager, each
 * returning the platform result unchanged. Callers must confirm the device runs API 28 or later
 * before calling any of them.
 */
package app.signing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(28)
public final class SigningCompat {

    @Nullable
    public static Signature[] apkContentsSigners(@NonNull SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    /**
     * The 64-bit version code holds the major version in the high 32 bits and the legacy
     * versionCode in the low 32 bits.
     */
    public static long longVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    @Nullable
    public static Signature[] signingCertificateHistory(@NonNull SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }

    public static boolean hasMultipleSigners(@NonNull SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    public static boolean hasSigningCertificate(
        @NonNull PackageManager packageManager,
        @NonNull String packageName,
        @NonNull byte[] certificate,
        int type) {
        // The type argument tells the platform whether certificate holds raw X.509 bytes or a
        // SHA-256 digest of the certificate.
        return packageManager.hasSigningCertificate(packageName, certificate, type);
    }
}
