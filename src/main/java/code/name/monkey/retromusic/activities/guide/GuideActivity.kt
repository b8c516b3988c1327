package code.name.monkey.retromusic.activities.guide

import app.category.CategoryAdapter
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.d0
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.lutech.musicplayer.R
import compat.CompatActivity
import app.listeners2.MenuClickListener
import app.dialog.GradientRunnable

/**
 * Shows the music category list in a fixed flex layout, with a Next button wired through
 * MenuClickListener.
 */
class GuideActivity : CompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_guide)

        // Setup gradient TextView
        val tvAppName = findViewById<TextView>(R.id.tvAppName)
        // Posted rather than run directly, so the gradient is applied on a later main-thread pass
        // after the view is attached; 100 degrees is converted to radians first.
        tvAppName.post(GradientRunnable(tvAppName, Math.toRadians(100.0)))

        // Set up FlexboxLayoutManager
        val layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = startPosition
            // Rows are centred (justify content 2). The setter only requests a new layout when the
            // value actually changes, so an unchanged manager causes no extra layout pass.
            justifyContent = 2
        }

        // Get category data
        val categories = resources.getStringArray(R.array.category_music_arr).toList()

        val dispatcher = d0()
        val categoryAdapter = CategoryAdapter(this, categories, dispatcher)

        // Setup RecyclerView
        findViewById<RecyclerView>(R.id.rvCategory).apply {
            // The explicit `this.` is required: inside apply, a bare `layoutManager` resolves to
            // the local val, not the RecyclerView property.
            this.layoutManager = layoutManager
            adapter = categoryAdapter
        }

        // Setup button click listener
        findViewById<Button>(R.id.btnNext).setOnClickListener(
            MenuClickListener(
                this, 2
            )
        )
    }

    companion object {
        const val startPosition = 0
    }
}
