// Stand-in for jcodec's Header (jcodec is not served): an MP4 box's header, only passed around.
package org.jcodec.containers.mp4.boxes;

public class Header {
}
