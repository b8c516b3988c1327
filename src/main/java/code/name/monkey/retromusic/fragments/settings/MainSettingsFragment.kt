/*
 * Each row of the settings layout navigates on tap. Five rows go straight to a navigation
 * destination by id, and the language and equalizer rows hand off to listener objects built with
 * this fragment and a number. launchActivity starts a given Intent from this fragment.
 */
package code.name.monkey.retromusic.fragments.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.listeners3.ActionClickListener2
import app.listeners3.ScreenClickListener
import com.lutech.musicplayer.R

/** The first page of the settings: a row for each settings page and screen. */
class MainSettingsFragment : Fragment(R.layout.fragment_main_settings) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.personalizeSettings).setOnClickListener {
            // NavController.navigate throws IllegalArgumentException when the id is not reachable
            // from the current destination, so each of these ids must exist in the navigation
            // graph.
            findNavController().navigate(R.id.personalizeSettingsFragment)
        }
        view.findViewById<View>(R.id.nowPlayingSettings).setOnClickListener {
            findNavController().navigate(R.id.nowPlayingSettingsFragment)
        }
        view.findViewById<View>(R.id.imageSettings).setOnClickListener {
            findNavController().navigate(R.id.imageSettingFragment)
        }
        view.findViewById<View>(R.id.aboutSettings).setOnClickListener {
            findNavController().navigate(R.id.aboutActivity)
        }
        view.findViewById<View>(R.id.themeSettings).setOnClickListener {
            findNavController().navigate(R.id.themeSettingsFragment)
        }
        // Unlike the rows above, these two taps go to listener objects rather than to a navigation
        // destination.
        view.findViewById<View>(R.id.languageSettings).setOnClickListener(ScreenClickListener(this, 10))
        view.findViewById<View>(R.id.equalizerSettings).setOnClickListener(ActionClickListener2(this, 10))
    }

    /** Opens another screen from the settings. */
    fun launchActivity(intent: Intent) {
        startActivity(intent)
    }
}
