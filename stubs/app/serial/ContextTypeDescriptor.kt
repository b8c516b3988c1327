// Stand-in for kotlinx.serialization's private ContextDescriptor: a descriptor that captured the
// class it describes.
package app.serial

import app.reflect.TypeClass

interface ContextTypeDescriptor {
    val typeClass: TypeClass
}
