package code.name.monkey.retromusic.activities

import android.content.Intent
import android.view.View
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.fragments.videos.VideosFragment

/**
 * A click that opens another screen; kind says which. Kind 10 is the videos tab's action button:
 * it opens the paywall, as the home tab's premium button does.
 */
class ActivityClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            10 -> {
                val fragment = target as VideosFragment
                fragment.startActivity(Intent(fragment.requireActivity(), PremiumActivity::class.java))
            }
        }
    }
}
