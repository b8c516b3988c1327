package app.version

import android.os.Build

/** Which Android release the device runs. */
object AndroidVersion {
    /** Android 11, where deleting another app's media goes through a MediaStore request. */
    @JvmStatic
    fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @JvmStatic
    fun isAtLeastS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    @JvmStatic
    fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** The nearby-devices (Bluetooth connect) permission exists from Android 12. */
    @JvmStatic
    fun supportsNearbyPermission(): Boolean = isAtLeastS()

    /** READ_MEDIA_AUDIO, _VIDEO and _IMAGES exist from Android 13. */
    @JvmStatic
    fun supportsMediaPermissions(): Boolean = isAtLeastTiramisu()

    /** Scoped storage starts with Android 10, where writing shared storage needs no permission. */
    @JvmStatic
    fun supportsScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
