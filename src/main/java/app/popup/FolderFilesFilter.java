/*
 * Keeps only non-directory files that FolderFragment.AUDIO_FILE_FILTER also accepts, so
 * directories are dropped even when that filter would pass them.
 */
package app.popup;

import code.name.monkey.retromusic.fragments.folder.FolderFragment;

import java.io.File;
import java.io.FileFilter;

public final class FolderFilesFilter implements FileFilter {
  public FolderFilesFilter() {
  }

  @Override
  public final boolean accept(File file) {
    return !file.isDirectory() && FolderFragment.AUDIO_FILE_FILTER.accept(file);
  }
}
