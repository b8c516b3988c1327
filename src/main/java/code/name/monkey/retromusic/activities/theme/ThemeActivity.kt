package code.name.monkey.retromusic.activities.theme

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.listeners3.ActionClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.lutech.musicplayer.R

/**
 * The theme screen, opened from the home tab's skin-theme card; its toolbar's arrow goes back (or
 * offers the rating once), and the remove button deletes the cropped theme picture.
 */
class ThemeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(ClickHandler(this, 0))
        findViewById<View>(R.id.btnDeleteTheme).setOnClickListener(ActionClickListener(this, 1))
    }

    companion object {
        /** Read by the listeners when they first touch the class. */
        @JvmField
        var initMarker = 0
    }
}
