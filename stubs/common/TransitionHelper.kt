// Stand-in for kotlinx.coroutines' internal systemProp: an int system property within bounds, or the default.
package common

object TransitionHelper {
    fun readIntProperty(name: String, default: Int, min: Int, max: Int, mask: Int): Int {
        val lo = if (mask and 4 != 0) 1 else min
        val hi = if (mask and 8 != 0) Int.MAX_VALUE else max
        val value = System.getProperty(name)?.toIntOrNull() ?: return default
        require(value in lo..hi) { "System property '$name' should be in range $lo..$hi, but is '$value'" }
        return value
    }
}
