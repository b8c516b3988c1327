/*
 * Hands module.K a u_2 built from json.i and json.j, unless module is cn.c_2.a.
 */
package app.support

import bn.u_2

class JsonTreeEncoder(json: an.f_2, module: x9.c_2) : an.a_2(json, module) {

    init {
        if (module != cn.c_2.a) {
            module.K(u_2(json.i, json.j))
        }
    }


}
