/*
 * Reads the saved language before the activity gets its context, so every subclass builds its
 * views in that locale.
 */
package app.base

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/** Every screen shows in the language the user chose on the language screen. */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        val languageCode = newBase.getSharedPreferences("MusicPlayer", Context.MODE_PRIVATE)
            .getString("keyLang", null)
        // If no language was chosen, the activity keeps the device's locale.
        if (languageCode == null) {
            super.attachBaseContext(newBase)
            return
        }
        // The configuration is copied so the base context's own configuration is left unchanged.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(languageCode))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }
}
