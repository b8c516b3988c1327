// factory.ObjectFactory under the generic name app/util3/MiscUtils.kt implements.
package app.factory

typealias ObjectFactory<T> = factory.ObjectFactory
