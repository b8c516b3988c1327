/*
 * Serves two kinds of dialog, with the type given at construction choosing how owner is cast and
 * used. Type 0 expects a UserInfoFragment: choice 0 opens the gallery image picker with a square
 * crop, and choice 1 deletes the stored profile image and reloads the profile. Every other type
 * passes owner, the dialog and the choice to NativeAdPresenter.a. Owner must match the type, or
 * the cast throws ClassCastException.
 */
package code.name.monkey.retromusic.fragments.other;

import android.content.DialogInterface;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

import java.io.File;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;

    public DialogClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0: {
                // Dialog choices other than 0 and 1 do nothing for this type.
                UserInfoFragment fragment = (UserInfoFragment) this.owner;

                switch (which) {
                    case 0:
                        ImagePicker.Builder builder = new ImagePicker.Builder(fragment);
                        ImageProvider provider = ImageProvider.GALLERY;
                        builder.imageProvider = provider;
                        // Equal X and Y crop ratios of 1.0 force a square crop.
                        builder.cropX = 1.0F;
                        builder.cropY = 1.0F;
                        builder.crop = true;
                        // The limit works out to 1024 * 1440 = 1474560.
                        builder.maxSize = 1024L * 1440;
                        // The picker's result goes to the fragment's pickNewPhoto handler.
                        builder.createIntent(fragment.pickNewPhoto);
                        break;
                    case 1:
                        File filesDir = fragment.requireContext().getFilesDir();
                        File file = new File(filesDir, "profile.jpg");
                        // The boolean from delete() is ignored, so the profile is reloaded even if
                        // no image was stored.
                        file.delete();
                        fragment.loadProfile();
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                NativeAdPresenter.a((NativeAdPresenter) this.owner, dialogInterface, which);
                break;
        }
    }
}
