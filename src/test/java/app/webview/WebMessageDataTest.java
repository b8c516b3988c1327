/*
 * Checks that a WebMessageData made from a string returns that string from getData, while one made
 * from bytes throws IllegalStateException from getData with the exact message asserted.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class WebMessageDataTest {

    @Test
    public void stringMessageGivesItsData_arrayBufferMessageRefusesTheStringAccessor() {
        assertEquals("hello", new WebMessageData("hello", null).getData());

        WebMessageData buffer = new WebMessageData(new byte[] {1, 2}, null);
        IllegalStateException error = assertThrows(IllegalStateException.class, buffer::getData);
        assertEquals("Wrong data accessor type detected. ArrayBuffer expected, but got String", error.getMessage());
    }
}
