// Stand-in for kotlinx.serialization's sealed Json with its Default instance, which the copied Json
// builder in app/util3/MiscUtils.kt starts from.
package app.support

import an.f_2

abstract class JsonTreeCore(configuration: f_2, module: x9.c_2) : an.a_2(configuration, module) {
    companion object Default : JsonTreeCore(f_2(false, "type"), x9.c_2())
}
