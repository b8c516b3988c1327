// Stand-in for kotlinx.serialization's JsonBuilder (its constructor is internal): the settings of a
// Json, copied from the one it starts from, for app/util3/MiscUtils.kt's buildJson to change.
package app.support

import an.a_2

class JsonTreeBuilder(json: a_2) {
    var encodeDefaultValues = json.configuration.encodeDefaultValues
    var explicitNulls = json.configuration.explicitNulls
    var escapeSpecialCharacters = json.configuration.escapeSpecialCharacters
    var erasureConverter = json.configuration.erasureConverter
    var prettyPrint = json.configuration.prettyPrint
    var ignoreUnknownKeys = json.configuration.ignoreUnknownKeys
    var indent: String = json.configuration.indent
    var coerceInputValues = json.configuration.coerceInputValues
    var useArrayPolymorphism = json.configuration.i
    var classDiscriminator: String = json.configuration.j
    var allowSpecialFloatingPointValues = json.configuration.allowSpecialFloatingPointValues
    var unescapedKeys = json.configuration.unescapedKeys
    var module: x9.c_2 = json.module
}
