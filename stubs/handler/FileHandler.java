// Stand-in for Glide's DiskCache as the shrunk copy names it: the file cached for a key, and a
// result to store for a key.
package handler;

import java.io.File;

import app.options.Key;
import result.FileResult;

public interface FileHandler {
    File resolveFile(Key key);

    void onFileResult(Key key, FileResult result);
}
