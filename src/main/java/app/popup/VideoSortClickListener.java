/*
 * Handles a click in a video sort popup. Any element other than 0 stores VIDEO_DATE as the video
 * sort key and closes the popup, while element 0 only closes it.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

import util.PreferenceUtil;

public final class VideoSortClickListener implements View.OnClickListener {
  public final int element;

  public final PopupWindow popupWindow;

  public VideoSortClickListener(PopupWindow popupWindow, int element) {
    this.element = element;
    this.popupWindow = popupWindow;
  }

  @Override
  public final void onClick(View view) {
    switch (this.element) {
      case 0:
        this.popupWindow.dismiss();
        return;
      default:
        PreferenceUtil.setVideoSortKey("VIDEO_DATE");
        this.popupWindow.dismiss();
        return;
    }
  }
}
