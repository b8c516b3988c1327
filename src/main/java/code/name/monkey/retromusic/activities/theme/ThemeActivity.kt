package code.name.monkey.retromusic.activities.theme

import android.os.Bundle
import app.base.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.lutech.musicplayer.R

/** The theme screen, opened from the home tab's skin-theme card; its toolbar's arrow goes back. */
class ThemeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    companion object {
        /** Read by the listeners when they first touch the class. */
        @JvmField
        var initMarker = 0
    }
}
