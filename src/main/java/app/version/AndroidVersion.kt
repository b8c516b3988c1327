package app.version

import android.os.Build

/** Which Android release the device runs. */
object AndroidVersion {
    @JvmStatic
    fun isAtLeastS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    @JvmStatic
    fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** Android 10 (Q) and up keep apps to scoped storage, so write storage is not asked for. */
    @JvmStatic
    fun supportsScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Android 12 (S) and up have the nearby-devices (Bluetooth connect) permission. */
    @JvmStatic
    fun supportsNearbyPermission(): Boolean = isAtLeastS()

    /** Android 13 (Tiramisu) and up split storage access into audio, image and video permissions. */
    @JvmStatic
    fun supportsMediaPermissions(): Boolean = isAtLeastTiramisu()
}
