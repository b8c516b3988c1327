// kotlinx.coroutines' internal Segment under the name app/util3/MiscUtils.kt imports; the stand-in
// is segments.Segment.
package app.model

typealias Segment = segments.Segment<*>
