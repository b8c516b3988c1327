// Stand-in for Glide's DiskCache.Writer: writes an entry's data to the given file.
package result;

import java.io.File;

public interface FileResult {
    boolean write(File file);
}
