/*
 * Shows the installed package's version name on the about page, and passes taps on the website row
 * to OptionClickListener with code 2.
 */
package code.name.monkey.retromusic.fragments.about

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.listeners3.OptionClickListener
import com.lutech.musicplayer.R

/** The settings' about page: the app's name and version, and its website. */
class AboutFragment : Fragment(R.layout.fragment_about) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Flags 0 asks only for the basic package info, which carries the manifest's version name.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        view.findViewById<TextView>(R.id.appVersion).text = versionName
        view.findViewById<View>(R.id.website).setOnClickListener(OptionClickListener(this, 2))
    }
}
