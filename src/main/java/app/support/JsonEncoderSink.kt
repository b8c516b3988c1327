/*
 * An Encoder that exposes its Json instance and writes a whole JsonElement via writeNode;
 * asJsonEncoder casts to it.
 */
package app.support

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

public interface JsonEncoderSink :
    Encoder, CompositeEncoder {

    val json: Json

    fun writeNode(element: JsonElement)
}
