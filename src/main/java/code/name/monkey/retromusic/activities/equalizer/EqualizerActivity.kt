/*
 * Runs the standalone equalizer screen. onCreate binds the views and builds Equalizer, BassBoost
 * and PresetReverb on MusicPlayerRemote.audioSessionId from EqualizerConfig values. It then sets
 * the dials and the preset label, builds the preset dialog and attaches the listeners last.
 * EqualizerConfig is the shared state that the dials, the dialog and the power switch read and
 * write; updateEqualizerState applies its enabled flag to the effect and the controls. The effects
 * are held in fields so onDestroy can release them with the screen.
 */
package code.name.monkey.retromusic.activities.equalizer

import android.app.Dialog
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import app.callbacks.EqualizerCallback
import app.callbacks.SettingsCallback
import app.listeners3.DialogActionClickListener
import app.listeners3.MultiActionClickListener
import app.ui.binding.EqualizerBinding
import app.ui.clicks.ViewClickListener
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.bullhead.equalizer.AnalogController
import com.bullhead.equalizer.CustomBassButton
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.lutech.musicplayer.R
import equalizer.EqualizerConfig

/**
 * The equalizer as a screen of its own, opened from the player: a power switch, the equalizer's
 * presets, and the bass and reverb dials, on the music service's audio session.
 */
class EqualizerActivity : BaseActivity() {
    lateinit var binding: EqualizerBinding

    /** The list of the equalizer's presets; picking one applies it. */
    lateinit var mPresetDialog: Dialog

    @JvmField
    var bassBoost: BassBoost? = null

    @JvmField
    var presetReverb: PresetReverb? = null

    var mEqualizer: Equalizer? = null

    lateinit var btnPower: ImageView
    lateinit var btnPreset: TextView
    lateinit var btnBassDial: CustomBassButton
    lateinit var btnReverbDial: CustomBassButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equalizer)
        binding = EqualizerBinding(
            findViewById<ConstraintLayout>(R.id.clEqualizer),
            findViewById<AnalogController>(R.id.leftAnalog),
            findViewById<AnalogController>(R.id.rightAnalog),
            findViewById<VerticalSeekBar>(R.id.leftSeek),
            findViewById<VerticalSeekBar>(R.id.rightSeek),
            findViewById<TextView>(R.id.leftLabel),
            findViewById<TextView>(R.id.rightLabel),
            findViewById<ImageView>(R.id.ivBassKnob),
            findViewById<ImageView>(R.id.ivReverbKnob)
        )
        btnPower = findViewById(R.id.btnPower)
        btnPreset = findViewById(R.id.btnPreset)
        btnBassDial = findViewById(R.id.btnBassDial)
        btnReverbDial = findViewById(R.id.btnReverbDial)

        // Position 0 is always Custom. The effect's presets are added only if the Equalizer below
        // is created, so on failure the dialog lists Custom alone.
        val presets = ArrayList<String>()
        presets.add(getString(R.string.txt_custom))
        // A device without the effects (or without a session yet) keeps the dials and the preset
        // list usable; only applying is skipped.
        try {
            val audioSessionId = MusicPlayerRemote.audioSessionId
            // The effect gets priority 0 on the service's session. A throw here or further down
            // leaves the effects not yet built as null, and later calls skip them through ?.
            val equalizer = Equalizer(0, audioSessionId)
            mEqualizer = equalizer
            for (i in 0 until equalizer.numberOfPresets) {
                presets.add(equalizer.getPresetName(i.toShort()))
            }
            bassBoost = BassBoost(0, audioSessionId).apply {
                setEnabled(EqualizerConfig.bassBoostEnabled)
                setStrength(EqualizerConfig.bassStrength)
            }
            presetReverb = PresetReverb(0, audioSessionId).apply {
                preset = EqualizerConfig.reverbPreset
                setEnabled(EqualizerConfig.reverbEnabled)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Dial steps run 0..19: bass strength is 52 a step, reverb presets 0..6 are spread over them.
        btnBassDial.setProgress(EqualizerConfig.bassStrength / 52)
        // Reverb preset 3 gives step 3*19/6 = 9 by integer division, and preset 6 gives step 19.
        // On the line above, a bass strength of 520 gives step 10 and 1000 gives step 19.
        btnReverbDial.setProgress(EqualizerConfig.reverbPreset * 19 / 6)

        // List position 0 is "Custom", so an Equalizer preset number sits one below its position.
        val presetIndex = EqualizerConfig.presetIndex
        // Example: with 5 effect presets the list has 6 entries, so presetIndex 2 shows entry 3. A
        // presetIndex of 0, a negative value or one out of range keeps the button's layout text.
        if (presetIndex in 0 until presets.size - 1 && presetIndex != 0) {
            btnPreset.text = presets[presetIndex + 1]
        }
        mPresetDialog = AlertDialog.Builder(this)
            .setItems(presets.toTypedArray()) { dialog, which ->
                btnPreset.text = presets[which]
                // Row 0, Custom, only changes the label. Row 3, for example, applies effect preset
                // 2 and stores 2 as presetIndex.
                if (which != 0) {
                    try {
                        mEqualizer?.usePreset((which - 1).toShort())
                        EqualizerConfig.presetIndex = which - 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                dialog.dismiss()
            }
            .create()
        // Applies the stored power state before any listener is attached.
        updateEqualizerState()
        btnBassDial.setOnProgressChangedListener(SettingsCallback(this, 0))
        btnReverbDial.setOnProgressChangedListener(EqualizerCallback(this))
        btnPower.setOnClickListener(ViewClickListener(this, 0))
        findViewById<ImageView>(R.id.btnBack).setOnClickListener(MultiActionClickListener(this, 1))
        btnPreset.setOnClickListener(DialogActionClickListener(this, 1))
    }

    /** Shows and applies the power switch of [EqualizerConfig.enabled]. */
    fun updateEqualizerState() {
        val enabled = EqualizerConfig.enabled
        try {
            // Only the equalizer follows the power flag; BassBoost and PresetReverb keep the
            // enabled states they got in onCreate.
            mEqualizer?.setEnabled(enabled)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The controls are disabled with the effect, so no setting can be changed while the
        // equalizer is off.
        btnBassDial.setEnable(enabled)
        btnReverbDial.setEnable(enabled)
        binding.leftAnalog.isEnabled = enabled
        binding.rightAnalog.isEnabled = enabled
        binding.leftSeek.isEnabled = enabled
        binding.rightSeek.isEnabled = enabled
        btnPreset.isEnabled = enabled
        btnPower.setImageResource(if (enabled) R.drawable.ic_equalizer_on else R.drawable.ic_equalizer_off)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing frees each native effect on the session. A released effect cannot be used
        // again, so a new screen builds its own.
        mEqualizer?.release()
        bassBoost?.release()
        presetReverb?.release()
    }
}
