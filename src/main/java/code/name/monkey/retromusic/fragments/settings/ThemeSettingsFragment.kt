package code.name.monkey.retromusic.fragments.settings

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.BoundCallback
import app.callbacks2.EffectCallback
import app.input.ContentReceiverAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.lutech.musicplayer.R
import preferences.PrefsHelper

/**
 * The theme settings: a change shows at once, as the screen is made again. "Just Black" is a pro
 * feature. The accent colour row opens the colour dialog, whose pick goes to the settings screen
 * (SettingsFragment).
 */
class ThemeSettingsFragment : AbsSettingsFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_theme, rootKey)
        findPreference<ListPreference>("general_theme")?.let {
            setSummary(it)
            it.onPreferenceChangeListener = BoundCallback(this, it)
        }
        findPreference<Preference>("black_theme")?.onPreferenceChangeListener = ContentReceiverAdapter(this)
        findPreference<Preference>("wallpaper_accent")?.onPreferenceChangeListener = EffectCallback(this)
        val accent = findPreference<Preference>("accent_color")
        // The saved colour shows as the row's summary, by its name in the dialog.
        val saved = PrefsHelper.prefs(requireContext()).getInt("accent_color", 0)
        accent?.summary = resources.getStringArray(R.array.accent_color_names).getOrNull(accentColors().indexOf(saved))
        accent?.setOnPreferenceClickListener {
            // This page sits in the settings screen's own navigation host.
            val settings = parentFragment?.parentFragment as? SettingsFragment
            settings?.let { showAccentColorDialog(it) }
            settings != null
        }
    }

    /** A row for each accent colour; the picked one is handed to [callback] with the dialog. */
    private fun showAccentColorDialog(callback: (MaterialDialog, Int) -> Unit) {
        val names = resources.getStringArray(R.array.accent_color_names)
        val colors = accentColors()
        val dialog = MaterialDialog(requireContext())
        val list = RecyclerView(requireContext())
        list.id = R.id.accentColors
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = colors.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    setPadding(48, 32, 48, 32)
                    compoundDrawablePadding = 32
                    textSize = 16f
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = holder.itemView as TextView
                row.text = names[position]
                row.setCompoundDrawablesRelative(ColorDrawable(colors[position]).apply { setBounds(0, 0, 64, 64) }, null, null, null)
                row.setOnClickListener {
                    dialog.dismiss()
                    callback(dialog, colors[position])
                }
            }
        }
        dialog.setTitle(R.string.accent_color)
        dialog.setView(list)
        dialog.show()
    }

    private fun accentColors(): IntArray = resources.obtainTypedArray(R.array.accent_colors).let { array ->
        IntArray(array.length()) { array.getColor(it, 0) }.also { array.recycle() }
    }

    fun restartActivity() {
        activity?.recreate()
    }

    fun applySettingChange() = restartActivity()
}
