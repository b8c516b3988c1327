// A serializable class's KClass, under the name app/util3/MiscUtils.kt uses.
package app.reflect

typealias TypeClass = kotlin.reflect.KClass<*>
