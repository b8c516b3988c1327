// Stand-in for Firebase's data encoder as the shrunk app names it: writes an event's text.
package encoders;

import java.io.IOException;
import java.io.Writer;

public class EventEncoder {
    public void encode(Object value, Writer writer) throws IOException {
        writer.write(String.valueOf(value));
    }
}
