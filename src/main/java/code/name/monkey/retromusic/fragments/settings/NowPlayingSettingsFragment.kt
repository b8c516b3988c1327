/*
 * Loads the now playing preferences and hooks change listeners to the screen id list and the
 * carousel toggle. For that list the standard dialog is replaced: onDisplayPreferenceDialog
 * catches it by key and shows an AlertDialog holding a RecyclerView with one row per entry value.
 * A tap on a row goes through the preference's change listener before the value is stored and the
 * main screen's player is rebuilt.
 */
package code.name.monkey.retromusic.fragments.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.MultiCallback
import app.ui.binding.NowPlayingItemBinding
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.player.home.HomePlayerFragment
import com.lutech.musicplayer.R
import listeners.WrappedListener

/**
 * The settings of the now playing screen: which player layout it shows, and the carousel effect,
 * which only the premium version turns on.
 */
class NowPlayingSettingsFragment : AbsSettingsFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_now_playing_screen, rootKey)
        findPreference<ListPreference>("now_playing_screen_id")?.let {
            setSummary(it)
            it.onPreferenceChangeListener = MultiCallback(this)
        }
        findPreference<Preference>("toggle_carousel_effect")?.onPreferenceChangeListener = WrappedListener(this)
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // Only this key gets the custom list; every other dialog preference keeps the library's
        // own dialog.
        if (preference is ListPreference && preference.key == "now_playing_screen_id") {
            showNowPlayingScreens(preference)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    private class ItemHolder(val binding: NowPlayingItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The player layouts, one row each with its name, the one in use in bold; a tap picks one and
     * the main screen's player becomes it.
     */
    private fun showNowPlayingScreens(preference: ListPreference) {
        val list = RecyclerView(requireContext()).apply {
            id = R.id.nowPlayingScreens
            layoutManager = LinearLayoutManager(context)
        }
        /**
         * The dialog is created before the adapter so each row's click handler can dismiss it.
         */
        val dialog = AlertDialog.Builder(requireContext()).setTitle(preference.title).setView(list).create()
        list.adapter = object : RecyclerView.Adapter<ItemHolder>() {
            // Rows follow entryValues, and entries is read at the same index, so both arrays must
            // be the same length or binding a row throws.
            override fun getItemCount() = preference.entryValues.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ItemHolder(NowPlayingItemBinding.inflate(layoutInflater, parent, false))

            override fun onBindViewHolder(holder: ItemHolder, position: Int) {
                val value = preference.entryValues[position].toString()
                holder.binding.titleText.text = preference.entries[position]
                // With values "0", "1", "2" and stored value "1", only row 1 is bold.
                holder.binding.titleText.setTypeface(null, if (value == preference.value) Typeface.BOLD else Typeface.NORMAL)
                holder.itemView.setOnClickListener {
                    dialog.dismiss()
                    // The dialog closes on every tap; picking the current value, or a change
                    // listener that returns false, leaves the stored value and the player
                    // unchanged.
                    if (value == preference.value || !preference.callChangeListener(value)) return@setOnClickListener
                    // Once saved, if the host is MainActivity, its player screens are attached
                    // again with the new now playing screen and a fresh HomePlayerFragment.
                    preference.value = value
                    (activity as? MainActivity)?.let { it.attachPlayerScreens(it.nowPlayingScreen(), HomePlayerFragment()) }
                }
            }
        }
        dialog.show()
    }
}
