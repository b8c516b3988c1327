/*
 * Stores a JSON primitive as text plus an isString flag; equality and hashing use both, and
 * toString sends string content through bn.z_2.a.
 */
package app.support

import bn.z_2

public class JsonLiteral(body: Any, @JvmField public val isString: Boolean) : an.r() {

    /**
     * Any body is reduced to its toString text at construction.
     */
    @JvmField
    public val content: String = body.toString()

    override fun a(): String {
        return content
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JsonLiteral

        if (isString != other.isString) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return if (isString) buildString { z_2.a(this, content) }
        else content
    }

}
