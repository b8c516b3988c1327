/*
 * Closes a resource passed in, ignores null, and always returns null.
 */
package util.convert

import java.io.Closeable as Resource

class ResourceCloser : Converter<Resource?, Void?> {
    override fun convert(resource: Resource?): Void? {
        resource?.close()
        return null
    }
}
