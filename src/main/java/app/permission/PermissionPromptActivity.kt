package app.permission

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.listeners2.ClickHandler
import com.lutech.musicplayer.R

/**
 * Shown when a permission the app needs was refused for good: only the system's app details
 * screen can grant it now, and the button leads there.
 */
class PermissionPromptActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_prompt)
        findViewById<View>(R.id.btnOpenSettings).setOnClickListener(ClickHandler(this, 2))
    }
}
