package code.name.monkey.retromusic

import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioEffect
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.util.Optional

/**
 * The host's equalizer, as a device's audio effects engine has one (Robolectric's own knows no
 * levels or presets): levels from -1500 to 1500 millibels and two presets, "Bass" and
 * "Rock"; preset p sets band b to (p + 1) * 100 * (b - 2).
 */
@Implements(Equalizer::class)
class HostEqualizer : ShadowEqualizer() {
    private fun key(vararg ints: Int): ByteBuffer =
        ByteBuffer.wrap(ints.map { AudioEffect.intToByteArray(it) }.reduce { a, b -> a + b })

    private fun shorts(vararg values: Short): ByteBuffer =
        ByteBuffer.wrap(values.map { AudioEffect.shortToByteArray(it) }.reduce { a, b -> a + b })

    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> = when (parameter) {
        key(1) -> Optional.of(shorts(-1500, 1500))
        key(7) -> Optional.of(shorts(2))
        key(8, 0) -> Optional.of(ByteBuffer.wrap("Bass".toByteArray()))
        key(8, 1) -> Optional.of(ByteBuffer.wrap("Rock".toByteArray()))
        else -> super.getDefaultParameter(parameter)
    }

    @Implementation
    override fun native_setParameter(psize: Int, param: ByteArray, vsize: Int, value: ByteArray): Int {
        val result = super.native_setParameter(psize, param, vsize, value)
        if (ByteBuffer.wrap(param, 0, psize) == key(6)) {
            val preset = AudioEffect.byteArrayToShort(value)
            for (band in 0 until 5) {
                val level = ((preset + 1) * 100 * (band - 2)).toShort()
                val bandKey = key(2, band).array()
                super.native_setParameter(bandKey.size, bandKey, 2, AudioEffect.shortToByteArray(level))
            }
        }
        return result
    }
}

/** The host's bass boost: its strength is a short, 0 until set (Robolectric's own answers an int). */
@Implements(BassBoost::class)
class HostBassBoost : ShadowAudioEffect() {
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
        if (parameter == ByteBuffer.wrap(AudioEffect.intToByteArray(BassBoost.PARAM_STRENGTH))) Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray(0)))
        else super.getDefaultParameter(parameter)
}
