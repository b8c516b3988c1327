package code.name.monkey.retromusic.activities.theme

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.ui.binding.IncludedToolbarBinding
import app.ui.binding.RecyclerBinding
import app.listeners3.ActionClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.lutech.musicplayer.R

/**
 * The theme screen, opened from the home tab's skin-theme card; its toolbar's arrow goes back (or
 * offers the rating once), and the remove button deletes the cropped theme picture.
 */
class ThemeActivity : BaseActivity() {
    /** The screen's views; the theme's wallpaper goes behind the container and the list. */
    lateinit var binding: RecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme)
        binding = RecyclerBinding(
            findViewById<ConstraintLayout>(R.id.themeRoot),
            findViewById<ImageView>(R.id.themeIcon),
            findViewById<TextView>(R.id.themeLabel),
            findViewById<ImageView>(R.id.themeStartIcon),
            findViewById<ImageView>(R.id.themeEndIcon),
            findViewById<ConstraintLayout>(R.id.themeContainer),
            IncludedToolbarBinding(findViewById(R.id.toolbar)),
            findViewById<LinearLayout>(R.id.themeActions),
            findViewById<RecyclerView>(R.id.rvThemes)
        )
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(ClickHandler(this, 0))
        findViewById<View>(R.id.btnDeleteTheme).setOnClickListener(ActionClickListener(this, 1))
    }

    companion object {
        /** Read by the listeners when they first touch the class. */
        @JvmField
        var initMarker = 0
    }
}
