package app.popup;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileFilter;

import util.MimeTypeUtil;

public final class AudioFileFilter implements FileFilter {
  public AudioFileFilter() {
  }

  @Override
  public final boolean accept(File file) {
    return !file.isHidden() && (file.isDirectory()
        || MimeTypeUtil.fileIsMimeType(file, "audio/*", MimeTypeMap.getSingleton())
        || MimeTypeUtil.fileIsMimeType(file, "application/opus", MimeTypeMap.getSingleton())
        || MimeTypeUtil.fileIsMimeType(file, "application/ogg", MimeTypeMap.getSingleton()));
  }
}
