// Stand-in for jcodec's UdtaBox (jcodec is not served): a() makes a box found inside a user-data
// box, which the given factory makes.
package org.jcodec.containers.mp4.boxes;

import org.jcodec.containers.mp4.IBoxFactory;

public final class UdtaBox {
    private UdtaBox() {
    }

    public static Box a(IBoxFactory factory, Header header) {
        return factory.newBox(header);
    }
}
