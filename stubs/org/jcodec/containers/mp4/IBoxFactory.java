// Stand-in for jcodec's IBoxFactory (jcodec is not served): makes the MP4 box a header names.
package org.jcodec.containers.mp4;

import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.Header;

public interface IBoxFactory {
    Box newBox(Header header);
}
