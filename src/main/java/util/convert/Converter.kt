/*
 * Turns one input value into one output value.
 */
package util.convert

interface Converter<in In, out Out> {
    fun convert(`in`: In): Out
}
