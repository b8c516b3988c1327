/*
 * Sets up the error screen the CustomActivityOnCrash library opens after a crash. onCreate reads
 * the library's config from the launch intent and closes the screen when there is none. Otherwise
 * it wires the restart button to a listener that holds this activity and that config, and attaches
 * a listener to the more-info button.
 */
package code.name.monkey.retromusic.activities

import android.os.Bundle
import android.widget.Button
import app.base.BaseActivity
import app.listeners3.CrashRestartClickListener
import app.listeners3.MultiClickListener
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.lutech.musicplayer.R
import java.text.SimpleDateFormat
import java.util.Locale

class ErrorActivity : BaseActivity() {

    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    val reportPrefix = "bug_report-"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.customactivityoncrash_default_error_activity)
        val restartAppButton = findViewById<Button>(R.id.customactivityoncrash_error_activity_restart_button)
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        if (config == null) {
            // No crash config was passed - just finish the activity.
            finish()
            return
        }
        restartAppButton.setText(R.string.customactivityoncrash_error_activity_restart_app)
        // The restart listener gets the config read from the intent, so this line runs only after
        // the null check above has passed.
        restartAppButton.setOnClickListener(CrashRestartClickListener(this, config))
        val showMoreDetailsListener = MultiClickListener(this, 0)
        val moreInfoButton = findViewById<Button>(R.id.customactivityoncrash_error_activity_more_info_button)
        moreInfoButton.setOnClickListener(showMoreDetailsListener)
    }
}
