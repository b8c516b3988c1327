// Stand-in for jcodec's Box (jcodec is not served): an MP4 box, only passed around.
package org.jcodec.containers.mp4.boxes;

public class Box {
}
