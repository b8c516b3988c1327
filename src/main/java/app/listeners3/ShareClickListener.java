/*
 * Dispatches a click to one of seven branches by the fixed action code, casting the stored target
 * to the type that branch expects. The branches open an app store listing, save a rendered view to
 * the device's image store and share it, open a home detail list, go back, forward a player
 * action, or dismiss the delete-queue dialog. The default branch saves a size-based video sort
 * order and closes its popup. Code 5 depends on MiscClickListener code 6 having created and stored
 * that dialog in the fragment first.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import app.ui.binding.HomeBinding2;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.ShareInstagramStory;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.player.color.ColorFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragmentNew;
import code.name.monkey.retromusic.fragments.queue.PlayingQueueFragment;
import code.name.monkey.retromusic.fragments.videos.VideosFragment;

import com.lutech.musicplayer.R;

import kotlin.Pair;

import util.PreferenceUtil;

import views.ViewBitmaps;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * Receiver of the click. Its type must match the cast in the branch that action selects.
     */
    public final Object target;

    /**
     * Codes 0 to 5 have their own branches; any other value reaches the PopupWindow branch.
     */
    public final int action;

    public ShareClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentAction = this.action;
        switch (currentAction) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Bitmap bitmap = MainActivity.bitmap;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.closeMenu();
                String packageName = mainActivity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
                try {
                    // Without a store app to resolve the market: URI, startActivity throws
                    // ActivityNotFoundException and the catch below takes over.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.ringtones")));
                    return;
                } catch (ActivityNotFoundException unused) {
                    // No store app: the same listing as a web page.
                    mainActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.ringtones")), null));
                    return;
                }
            case 1:
                ShareInstagramStory shareInstagramStory = (ShareInstagramStory) this.target;
                Intrinsics.checkNotNullParameter(shareInstagramStory, "this$0");
                ContentResolver contentResolver = shareInstagramStory.getContentResolver();
                HomeBinding2 homeBinding2 = shareInstagramStory.binding;
                if (homeBinding2 != null) {
                    // Draws mainContent into an ARGB_8888 bitmap and inserts it into the image
                    // store titled "Design". If insertImage returns null, the following null check
                    // throws before any share starts.
                    String insertImage = MediaStore.Images.Media.insertImage(contentResolver, ViewBitmaps.drawToBitmap(homeBinding2.mainContent, Bitmap.Config.ARGB_8888), "Design", (String) null);
                    Intrinsics.checkNotNullExpressionValue(insertImage, "insertImage(\n           \u2026\", null\n                )");
                    Uri imageUri = Uri.parse(insertImage);
                    Intrinsics.checkNotNullParameter(imageUri, "uri");
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", imageUri);
                    shareInstagramStory.startActivity(intent, null);
                    return;
                }
                // An unset binding throws here, before anything is rendered or saved.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Navigates to detailListFragment with "type" set to 10, sets up transitions, then
                // calls openScreen with a null intent and code 3.
                com.google.common.collect.l_2.f(homeFragment).navigate(R.id.detailListFragment, androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair<>("type", 10)}), null, null);
                homeFragment.setupTransitions();
                MainActivity.openScreen(homeFragment.getMainActivity(), null, 3);
                return;
            case 3:
                ColorFragment colorFragment = (ColorFragment) this.target;
                Intrinsics.checkNotNullParameter(colorFragment, "this$0");
                // Acts like the system back key on the host activity.
                colorFragment.requireActivity().onBackPressed();
                return;
            case 4:
                // All work is done by the fragment's static onPrimaryActionClick.
                PlayerPlaybackControlsFragmentNew.onPrimaryActionClick((PlayerPlaybackControlsFragmentNew) this.target);
                return;
            case 5:
                PlayingQueueFragment playingQueueFragment = (PlayingQueueFragment) this.target;
                Intrinsics.checkNotNullParameter(playingQueueFragment, "this$0");
                // Dismisses the dialog that MiscClickListener code 6 cached in this fragment. If
                // that field is still null, checkNotNull throws.
                Dialog dialog = playingQueueFragment.deleteQueueDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            default:
                PopupWindow popupWindow = (PopupWindow) this.target;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // Saves "VIDEO_SIZE" as the video sort order, then dismisses the popup that
                // offered the choice.
                PreferenceUtil.setVideoSortOrder("VIDEO_SIZE");
                popupWindow.dismiss();
                return;
        }
    }
}
