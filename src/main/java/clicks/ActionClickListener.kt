package clicks

import android.view.View
import app.callbacks2.AnalyticsEvents
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragmentVideo
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R
import androidx.navigation.fragment.findNavController

/**
 * A click on a header button of a list screen; kind says which. Kind 3 is the videos tab's search
 * button: it logs the search click and opens the search screen.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                val fragment = target as AbsRecyclerViewFragmentVideo<*, *>
                val event = "event_click_button_search_at_home"
                FirebaseAnalytics.getInstance(fragment.mainActivity)
                    .a(AnalyticsEvents.createBundle(event, event), event)
                fragment.findNavController().navigate(R.id.action_search, null, fragment.navOptions, null)
            }
        }
    }
}
