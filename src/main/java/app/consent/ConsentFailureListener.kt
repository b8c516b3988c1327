package app.consent

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** When the consent update fails, remote config is still fetched. */
class ConsentFailureListener(private val onFailure: () -> Unit) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Log.w("ConsentFailure", "${formError.errorCode}: ${formError.message}")
        onFailure()
    }
}
