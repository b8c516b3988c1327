/*
 * Builds the equalizer screen and ties it to the player's audio session. When the view is created,
 * settings saved as JSON in shared preferences are read into EqualizerConfig and an
 * EqualizerModel. An Equalizer, a BassBoost and a PresetReverb are then created on the current
 * session, and the preset list, sliders and knobs are wired to them. Picking a preset in the
 * bottom sheet comes back through onPresetSelected, which applies it and writes the resulting band
 * levels into EqualizerConfig. onStop saves the model under the same preference key, and onDestroy
 * releases the effects. EqualizerConfig is shared state that this fragment both reads and writes.
 */
package code.name.monkey.retromusic.fragments.equalizer

import adapters.PresetAdapter
import ads2.AdsUtils
import android.content.Context
import android.content.Intent
import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.ads.TemplateView
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.views.VisualizerView
import com.bullhead.equalizer.CustomBassButton
import com.bullhead.equalizer.EqualizerModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.lutech.musicplayer.R
import equalizer.EqualizerConfig
import app.ui.binding.EqualizerFragmentBinding
import equalizerscreen.EqualizerFragmentArgs
import equalizerscreen.EqualizerSeekBarListener
import app.equalizer.listeners.MultiCallbackListener
import app.listeners3.ActionClickListener2
import app.listeners3.OptionClickListener
import app.listeners3.ScreenClickListener
import util.PreferenceUtil
import settings.EqualizerSettings
import toast.ToastHelper
import transitions.ScreenTransition
import utils.VideoUtils
import androidx.viewbinding.ViewBindings

class EqualizerFragment : AbsMainActivityFragment(R.layout.fragment_equalizer), PresetAdapter.Callback {
    /**
     * Only five bands are driven: the loop in onViewCreated maps band indices 0 to 4 onto the 31,
     * 62, 125, 250 and 500 Hz sliders, and the other sliders in the layout are left alone.
     */
    val bandCount = 5
    /**
     * Indexed by band. Entries stay null until onViewCreated fills them, which is why
     * onPresetSelected reaches them with ?. calls.
     */
    val seekBars = arrayOfNulls<SeekBar>(bandCount)
    var presetReverb: PresetReverb? = null
    var bassBoost: BassBoost? = null
    /**
     * Built inside a try block in onViewCreated and may never be assigned, so other code checks
     * hasEqualizer before touching it.
     */
    lateinit var mEqualizer: Equalizer
    var bottomSheetDialog: BottomSheetDialog? = null
    lateinit var mPresetAdapter: PresetAdapter
    /**
     * Position 0 holds the "custom" entry and position n holds engine preset n - 1, so adapter
     * positions are always one ahead of engine preset numbers.
     */
    lateinit var mPresets: ArrayList<String>
    lateinit var binding: EqualizerFragmentBinding

    companion object {
        /**
         * When the saved preset index equals this value, onViewCreated restores the saved band
         * levels instead of calling usePreset.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Returns false if the Equalizer constructor threw, or if onViewCreated has not run yet.
     */
    fun hasEqualizer(): Boolean {
        return ::mEqualizer.isInitialized
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    fun updatePresetDisplay(position: Int) {
        // Derives a drawable name from the preset name: "Heavy Metal" becomes "ic_heavymetal", and
        // VideoUtils resolves that name to a resource id.
        val strDrawable = "ic_" + mPresets[position].lowercase().replace(" ", "")
        binding.ivPreset.setImageResource(
            VideoUtils.getDrawableId(requireContext(), strDrawable)
        )
        binding.tvPresetName.text = mPresets[position]
    }

    fun updateControlsEnabled() {
        // Only changes views, using the global flag; the power button flips that flag and then
        // calls this.
        val enabled = EqualizerConfig.equalizerEnabled
        binding.visualizerViewLeft.setEnable(enabled)
        binding.visualizerViewRight.setEnable(enabled)
        binding.btnStereo.setEnable(enabled)
        binding.btnBass.setEnable(enabled)
        binding.sb31Hz.isEnabled = enabled
        binding.sb62Hz.isEnabled = enabled
        binding.sb125Hz.isEnabled = enabled
        binding.sb250Hz.isEnabled = enabled
        binding.sb500Hz.isEnabled = enabled
        if (enabled) binding.btnEqualizerPower.setImageResource(R.drawable.ic_equalizer_on)
        else binding.btnEqualizerPower.setImageResource(R.drawable.ic_equalizer_off)
    }


    /**
     * i is an adapter position. Position 0 is the custom entry: it only updates the display and
     * leaves the band levels as they are. Any other position applies engine preset i - 1, so i = 3
     * calls usePreset(2) and stores 2 as the preset index.
     */
    override fun onPresetSelected(i: Int) {
        mPresetAdapter.select(i)
        updatePresetDisplay(i)
        if (i != 0) {
            try {
                mEqualizer.usePreset((i - 1).toShort())
                EqualizerConfig.presetIndex = i - 1
                EqualizerConfig.model.b = i - 1
                // Slider progress is the band level minus the lower bound of the range, so that
                // progress starts at 0. For a range of -1500..1500 mB, a level of 300 gives
                // progress 1800.
                val lower = mEqualizer.bandLevelRange[0]
                for (band in 0 until bandCount) {
                    seekBars[band]?.progress =
                        (mEqualizer.getBandLevel(band.toShort()) - lower)
                    EqualizerConfig.bandLevels[band] = mEqualizer.getBandLevel(band.toShort()).toInt()
                    // model.a is the copy that onStop writes to preferences, so both places are
                    // updated.
                    EqualizerConfig.model.a[band] = mEqualizer.getBandLevel(band.toShort()).toInt()
                }
            } catch (e: Exception) {
                Log.d("6666777", e.message.toString())
                ToastHelper.showToast(
                    0, this, getString(R.string.txt_some_thing_error)
                )
                e.printStackTrace()
            }
        }
        bottomSheetDialog?.dismiss()
    }

    //Equalizer
    override fun onDestroy() {
        // Effects are released here, not in onDestroyView. The lateinit check avoids an access
        // error when construction failed.
        super.onDestroy()
        if (hasEqualizer()) mEqualizer.release()
        bassBoost?.release()
        presetReverb?.release()
    }

    val navArgs: EqualizerFragmentArgs by navArgs()
    override fun onDestroyView() {
        super.onDestroyView()
        // When the screen was opened from the notification and there is something queued, leaving
        // it brings the player panel back.
        if (MusicPlayerRemote.playingQueue.isNotEmpty() && navArgs.fromNotification) {
            mainActivity.restorePlayerPanel()
        }
    }

    override fun onResume() {
        super.onResume()

        // The native ad is reloaded into the template view on every resume, not only the first.
        AdsUtils.loadNativeAd(
            requireContext(),
            binding.myTemplate,
            R.string.music_native_equalizer_id,
            AdState.DEFAULT
        )
        AdsUtils.logScreenView(requireActivity(), "EqualizerFragment")
    }

    override fun onStop() {
        super.onStop()
        // Copies every model field into EqualizerSettings, the type onViewCreated parses back, and
        // stores it as JSON under "PREF_KEY" in the "MusicPlayer" preferences. apply() writes
        // asynchronously.
        if (EqualizerConfig.model != null) {
            val settings = EqualizerConfig.model
            val savedSettings = EqualizerSettings()
            savedSettings.d = settings.d
            savedSettings.e = settings.e
            savedSettings.f = settings.f
            savedSettings.b = settings.b
            savedSettings.c = settings.c
            savedSettings.a = settings.a
            savedSettings.g = settings.g
            savedSettings.h = settings.h
            savedSettings.i = settings.i
            savedSettings.j = settings.j

            val prefs = requireContext().getSharedPreferences("MusicPlayer", Context.MODE_PRIVATE)
            val json = Gson().toJson(savedSettings)
            prefs.edit().putString("PREF_KEY", json).apply()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view of the layout is required; the first one missing aborts with its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val btnBass = requireChild<CustomBassButton>(R.id.btnBass)
        val btnCurrentPreset = requireChild<ConstraintLayout>(R.id.btnCurrentPreset)
        val btnEqualizerPower = requireChild<ImageView>(R.id.btnEqualizerPower)
        val btnStereo = requireChild<CustomBassButton>(R.id.btnStereo)
        // Views whose result is not kept are only checked for presence. The binding below takes
        // the kept ones in constructor order.
        requireChild<ConstraintLayout>(R.id.clMain)
        val frBass = requireChild<FrameLayout>(R.id.frBass)
        val frStereo = requireChild<FrameLayout>(R.id.frStereo)
        requireChild<Guideline>(R.id.guideMidWidth)
        requireChild<ImageView>(R.id.ivArrow)
        val ivPreset = requireChild<ImageView>(R.id.ivPreset)
        val ivRotationBass = requireChild<ImageView>(R.id.ivRotationBass)
        val ivRotationStereo = requireChild<ImageView>(R.id.ivRotationStereo)
        requireChild<LinearLayout>(R.id.layoutEqualizer)
        val myTemplate = requireChild<TemplateView>(R.id.myTemplate)
        val sb125Hz = requireChild<VerticalSeekBar>(R.id.sb125Hz)
        requireChild<VerticalSeekBar>(R.id.sb16kHz)
        requireChild<VerticalSeekBar>(R.id.sb1kHz)
        val sb250Hz = requireChild<VerticalSeekBar>(R.id.sb250Hz)
        requireChild<VerticalSeekBar>(R.id.sb2kHz)
        val sb31Hz = requireChild<VerticalSeekBar>(R.id.sb31Hz)
        requireChild<VerticalSeekBar>(R.id.sb4kHz)
        val sb500Hz = requireChild<VerticalSeekBar>(R.id.sb500Hz)
        val sb62Hz = requireChild<VerticalSeekBar>(R.id.sb62Hz)
        requireChild<VerticalSeekBar>(R.id.sb8kHz)
        val scrollView = requireChild<ScrollView>(R.id.scrollView)
        val toolbar = requireChild<Toolbar>(R.id.toolbar)
        requireChild<ConstraintLayout>(R.id.top)
        val tv125Hz = requireChild<TextView>(R.id.tv125Hz)
        requireChild<TextView>(R.id.tv16kHz)
        requireChild<TextView>(R.id.tv1kHz)
        val tv250Hz = requireChild<TextView>(R.id.tv250Hz)
        requireChild<TextView>(R.id.tv2kHz)
        val tv31Hz = requireChild<TextView>(R.id.tv31Hz)
        requireChild<TextView>(R.id.tv4kHz)
        val tv500Hz = requireChild<TextView>(R.id.tv500Hz)
        val tv62Hz = requireChild<TextView>(R.id.tv62Hz)
        requireChild<TextView>(R.id.tv8kHz)
        requireChild<TextView>(R.id.tvBassBoot)
        val tvPresetName = requireChild<TextView>(R.id.tvPresetName)
        requireChild<TextView>(R.id.tvStereo)
        val visualizerViewLeft = requireChild<VisualizerView>(R.id.visualizerViewLeft)
        val visualizerViewRight = requireChild<VisualizerView>(R.id.visualizerViewRight)
        // The binding is assembled by hand. The root view must be a ConstraintLayout, or the cast
        // throws.
        binding = EqualizerFragmentBinding(
            view as ConstraintLayout, btnBass, btnCurrentPreset,
            btnEqualizerPower, btnStereo, frBass, frStereo, ivPreset,
            ivRotationBass, ivRotationStereo, myTemplate, sb125Hz, sb250Hz, sb31Hz,
            sb500Hz, sb62Hz, scrollView, toolbar, tv125Hz,
            tv250Hz, tv31Hz, tv500Hz, tv62Hz, tvPresetName,
            visualizerViewLeft, visualizerViewRight
        )
        enterTransition = ScreenTransition()
        exitTransition = ScreenTransition()
        // The enter transition waits for the first pre-draw, so it runs on a view that has been
        // laid out.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
        mainActivity.setSupportActionBar(binding.toolbar)
        val audioId = MusicPlayerRemote.audioSessionId
        // Sends the standard AudioEffect broadcast that closes effect control for this session id
        // on behalf of this package.
        val intent = Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION)
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioId)
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, requireContext().packageName)
        mainActivity.sendBroadcast(intent)

        val pref = mainActivity.getSharedPreferences("MusicPlayer", Context.MODE_PRIVATE)
        val gson = Gson()
        // On first run an empty JSON object is parsed instead of null, so fromJson returns an
        // object whose fields keep their defaults.
        val json = pref.getString("PREF_KEY", "{}")
        val config = gson.fromJson(json, EqualizerSettings::class.java)
        val model = EqualizerModel()

        // Restored fields go both into the new model and into EqualizerConfig. The model then
        // becomes EqualizerConfig.model, which onPresetSelected updates and onStop saves.
        model.d = config.d
        EqualizerConfig.bassStrength = model.d
        EqualizerConfig.bassLevel = config.e
        EqualizerConfig.reverbLevel = config.f
        model.b = config.b
        EqualizerConfig.presetIndex = model.b
        model.c = config.c
        EqualizerConfig.reverbPreset = model.c
        model.a = config.a
        EqualizerConfig.bandLevels = model.a
        model.g = config.g
        model.h = config.h
        model.i = config.i
        model.j = config.j

        EqualizerConfig.model = model
        Log.d(
            "6666777",
            "${EqualizerConfig.bassBoostEnabled} ${EqualizerConfig.reverbEnabled}  ${EqualizerConfig.bandsEnabled}  ${EqualizerConfig.presetEnabled}"
        )

        run {
            // A usage counter for this screen, raised by one each time the view is created. It
            // starts from 0 when absent.
            val pref = PreferenceUtil.sharedPreferences
            val timeUse = pref.getInt("TIME_USE_EQUALIZER", 0)
            val editor = pref.edit()
            editor.putInt("TIME_USE_EQUALIZER", timeUse + 1)
            editor.apply()
        }

        mPresets = ArrayList()
        bottomSheetDialog = AdsUtils.createBottomSheetDialog(
            requireContext(), R.layout.layout_bottom_sheet_equalizer_preset
        )
        // All effect setup shares one try block. A failure stops the rest of the setup, but the
        // listeners and updateControlsEnabled below still run.
        try {
            // The fragment instance can outlive its view, so effects from an earlier view are
            // released before new ones are created on the session.
            if (hasEqualizer()) mEqualizer.release()
            bassBoost?.release()
            presetReverb?.release()
            mEqualizer = Equalizer(0, MusicPlayerRemote.audioSessionId)
            mEqualizer.setEnabled(EqualizerConfig.equalizerEnabled)
            // Added first, so that adapter position = engine preset + 1.
            mPresets.add(getString(R.string.txt_custom))
            val index = EqualizerConfig.presetIndex
            if (index == DEFAULT_INDEX) {
                try {
                    // Reads one saved level per engine band. If the saved array is shorter than
                    // numberOfBands, the exception is caught here and the remaining bands keep
                    // their levels.
                    for (i in 0 until mEqualizer.numberOfBands) {
                        mEqualizer.setBandLevel(i.toShort(), EqualizerConfig.bandLevels[i].toShort())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else
                try {
                    mEqualizer.usePreset(index.toShort())
                } catch (e: Exception) {
                    ToastHelper.showToastRes(this, R.string.txt_some_thing_error)
                    e.printStackTrace()
                }
            for (i in 0 until mEqualizer.numberOfPresets) {
                mPresets.add(mEqualizer.getPresetName(i.toShort()))
            }

            mPresetAdapter = PresetAdapter(requireContext(), mPresets, this)
            // Saved index 2 selects position 3 because of the custom entry at position 0. With the
            // default index the adapter keeps its own initial selection.
            if (index != DEFAULT_INDEX) {
                mPresetAdapter.select(index + 1)
                updatePresetDisplay(mPresetAdapter.selectedPosition)
            }

            // The preset list in the bottom sheet is a three-column grid.
            bottomSheetDialog?.findViewById<RecyclerView>(R.id.rvEqualizerType)?.apply {
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = mPresetAdapter
            }

            bassBoost = BassBoost(0, MusicPlayerRemote.audioSessionId).apply {
                setEnabled(EqualizerConfig.bassBoostEnabled)
            }
            // A Settings object is rebuilt from the string form of the current properties. Only
            // its strength is changed, to the saved model value, before it is written back.
            val boostSettings = bassBoost?.properties.toString().let {
                BassBoost.Settings(it)
            }
            boostSettings.strength = EqualizerConfig.model.d
            bassBoost?.properties = boostSettings
            presetReverb = PresetReverb(0, MusicPlayerRemote.audioSessionId).apply {
                // The reverb preset comes from the saved model, and the reverb's enabled flag from
                // EqualizerConfig.
                preset = EqualizerConfig.model.c
            }
            presetReverb?.setEnabled(EqualizerConfig.reverbEnabled)
            // Knob steps become a bass strength through integer division: step 19 gives 1000 and
            // step 1 gives 52.
            binding.btnBass.setOnProgressChangedListener { _, progress ->
                EqualizerConfig.bassStrength = (progress * 1000 / 19).toShort()
            }
            // Inverse of the mapping above, rounded to the nearest step: (526 * 19 + 500) / 1000 = 10,
            // so a restored knob sits where it was left.
            binding.btnBass.setProgress((EqualizerConfig.bassStrength * 19 + 500) / 1000)
            binding.btnStereo.setOnProgressChangedListener(MultiCallbackListener(this))
            presetReverb?.let {
                // Reverb preset numbers are scaled onto the knob: preset 3 gives 9 and preset 6
                // gives 19.
                binding.btnStereo.setProgress(it.preset * 19 / 6)
            }
            // The visualizers are animated only while something is playing.
            if (MusicPlayerRemote.isPlaying()) {
                binding.visualizerViewLeft.scheduleNextUpdate()
                binding.visualizerViewRight.scheduleNextUpdate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when the effect setup failed, so the controls always match the saved enabled
        // flag.
        updateControlsEnabled()
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnCurrentPreset.setOnClickListener {
            bottomSheetDialog?.show()
        }

        binding.btnEqualizerPower.setOnClickListener {
            EqualizerConfig.equalizerEnabled = !EqualizerConfig.equalizerEnabled
            updateControlsEnabled()
        }
        // The three buttons go through the merged dispatchers, which take over from the listeners
        // just above: the back arrow offers the rating on the screen's second use.
        binding.toolbar.setNavigationOnClickListener(ScreenClickListener(this, 4))
        binding.btnCurrentPreset.setOnClickListener(ActionClickListener2(this, 4))
        binding.btnEqualizerPower.setOnClickListener(OptionClickListener(this, 4))
        if (hasEqualizer()) {
            // Android reports the band level range in millibels. The slider range is built from
            // its two ends.
            val lower = mEqualizer.bandLevelRange[0]
            val upper = mEqualizer.bandLevelRange[1]
            for (i in 0 until bandCount) {
                val index = i.toShort()
                val labelTextView = TextView(requireContext())
                labelTextView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                labelTextView.gravity = Gravity.CENTER_HORIZONTAL
                Log.d("4446666", mEqualizer.getCenterFreq(index).toString())

                // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz. 1,000,000 mHz
                // becomes "1KHz" and 62,000 mHz becomes "62Hz".
                val freqHz = mEqualizer.getCenterFreq(index) / 1000
                labelTextView.text = if (freqHz % 1000 == 0) {
                    "${freqHz / 1000}KHz"
                } else {
                    "${freqHz}Hz"
                }

                // These placeholders are replaced by the when block for band indices 0 to 4, which
                // covers every value of i in this loop.
                var seekBar = SeekBar(requireContext())
                var tvLabel = TextView(requireContext())

                when (i) {
                    0 -> {
                        seekBar = binding.sb31Hz
                        tvLabel = binding.tv31Hz
                    }

                    1 -> {
                        seekBar = binding.sb62Hz
                        tvLabel = binding.tv62Hz
                    }

                    2 -> {
                        seekBar = binding.sb125Hz
                        tvLabel = binding.tv125Hz
                    }

                    3 -> {
                        seekBar = binding.sb250Hz
                        tvLabel = binding.tv250Hz
                    }

                    4 -> {
                        seekBar = binding.sb500Hz
                        tvLabel = binding.tv500Hz
                    }
                }
                seekBars[i] = seekBar
                // The slider's view id is set to its band index.
                seekBar.id = i
                // Progress 0 stands for the lowest level and max for the highest, matching the
                // offset used in onPresetSelected.
                seekBar.max = upper - lower
                tvLabel.text = labelTextView.text
                tvLabel.isSelected = true
                seekBar.progress = EqualizerConfig.bandLevels[i] - lower
                // The listener gets the band index and the lower bound, so it can turn progress
                // back into a level.
                seekBar.setOnSeekBarChangeListener(EqualizerSeekBarListener(this, index, lower))
            }
        }
    }
}
