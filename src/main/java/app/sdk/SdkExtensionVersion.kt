/*
 * Reports the installed ad services SDK extension level, for use only on Android R and later.
 */
package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
object SdkExtensionVersion {
    fun getExtensionVersion(): Int = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
}
