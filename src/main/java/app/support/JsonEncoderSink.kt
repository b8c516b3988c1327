package app.support

/**
 * Only encoders implementing this interface pass asJsonEncoder; any other encoder makes it throw.
 */
public interface JsonEncoderSink :
    ym.d_2, ym.b_2 {

    val json: an.a_2

    fun writeNode(element: an.h_2)
}
