package permission

import android.Manifest
import android.content.Context
import app.dialog.newDialogHelper
import app.version.AndroidVersion

/** Which of the permissions the app asks for at start the user has granted. */
class PermissionHelper private constructor(private val context: Context) {

    /** The media permissions (storage before Android 13) are all granted. */
    fun isStorageGranted(): Boolean = context.newDialogHelper().hasMediaPermissions()

    /** The nearby-devices (Bluetooth connect) permission is granted, or the platform has none. */
    fun isNearbyGranted(): Boolean = context.newDialogHelper().hasBluetoothConnectPermission()

    companion object {
        @JvmStatic
        fun from(context: Context): PermissionHelper = PermissionHelper(context)

        /**
         * What the storage row asks for: the three media permissions from Android 13, otherwise
         * read storage, plus write storage before scoped storage.
         */
        @JvmStatic
        fun storagePermissions(): Array<String> = if (AndroidVersion.supportsMediaPermissions()) {
            arrayOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else if (AndroidVersion.supportsScopedStorage()) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
