package settings

/**
 * The equalizer's saved state, kept as JSON; the property names are the JSON keys. A new instance
 * holds the first run's defaults: flat bands, the custom preset, no reverb and no bass boost.
 */
class EqualizerSettings {
    /** Band levels in millibels, one per slider. */
    var a = IntArray(5)
    /** The preset number, 0 for custom levels. */
    var b = 0
    /** The reverb preset. */
    var c: Short = 0
    /** The bass boost strength. */
    var d: Short = 0
    var e: Short = 0
    var f: Short = 0
    /** The bass, 3D, virtualizer and loudness switches. */
    var g = false
    var h = false
    var i = false
    var j = false
}
