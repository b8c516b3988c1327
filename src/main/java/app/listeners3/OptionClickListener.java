/*
 * Handles clicks for several screens through one class, choosing the behaviour by the actionId
 * given at construction and casting target to the type that branch expects. Branches show a video
 * info bottom sheet, compose a feedback email, open AdsUtils.linkUrl, expand or shrink an artist
 * biography, toggle the shared equalizer flag, open settings, go back from the full player, or
 * hand off to the playback controls fragment's option menu helper. Every id outside 0 to 7 takes
 * the default, which treats target as a PopupWindow and sets the song sort order to SONG_LENGTH.
 * The video sheet gives its share and delete buttons the same dialog, activity and path, so either
 * button can close the sheet itself.
 */
package app.listeners3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.StringFormatter;
import app.bottomsheet.BottomSheetUtils;
import app.callbacks2.AnalyticsEvents;
import app.dialog.MediaHelper;
import equalizer.EqualizerConfig;
import app.feedback.ImageAdapter;
import app.feedback.ProblemAdapter;
import util.PreferenceUtil;
import app.ui.binding.HeaderBinding;
import app.ui.binding.SearchBinding;
import ads2.AdsUtils;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.PreviewActivity;
import code.name.monkey.retromusic.activities.feedback.FeedbackActivity;
import code.name.monkey.retromusic.fragments.about.AboutFragment;
import code.name.monkey.retromusic.fragments.artists.AbsArtistDetailsFragment;
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.fragments.equalizer.EqualizerFragment;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.player.full.FullPlayerFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lutech.musicplayer.R;

import java.io.File;
import java.util.ArrayList;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Picks the branch; ids 0 to 7 have their own branches, and any other value expects a
     * PopupWindow target.
     */
    public final int actionId;
    public final Object target;

    public OptionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (actionId) {
            case 0: {
                PreviewActivity activity = (PreviewActivity) target;
                String path = activity.path;
                // Inflates the info layout into a new bottom sheet; the views looked up below must
                // exist in that layout, or the casts and setters fail.
                BottomSheetDialog dialog = BottomSheetUtils.createDialog(activity, R.layout.layout_dialog_info_video);
                // Fills the info sheet for the file at path. The play-as-audio button is hidden
                // below.
                ImageView imgVideo = (ImageView) dialog.findViewById(R.id.imgVideo);
                com.bumptech.glide.Glide.with(activity)
                        .load(path).placeholder(R.drawable.ic_music).centerCrop().into(imgVideo);
                ((RelativeLayout) dialog.findViewById(R.id.btnPlayAsAudio)).setVisibility(View.GONE);
                TextView tvName = (TextView) dialog.findViewById(R.id.tvName);
                // substringBeforeLast, with name as its fallback, strips only the last extension:
                // movie.part.mp4 shows as movie.part, and a name with no dot, such as clip, shows
                // unchanged.
                String name = new File(path).getName();
                tvName.setText(kotlin.text.StringsKt.substringBeforeLast(name, ".", name));
                ((TextView) dialog.findViewById(R.id.tvInfo))
                        .setText(MediaHelper.getDurationText(path) + " \u2022 " + MediaHelper.getSizeText(path));
                ((RelativeLayout) dialog.findViewById(R.id.btnShare))
                        .setOnClickListener(new ShareDialogClickListener(dialog, activity, path));
                ((RelativeLayout) dialog.findViewById(R.id.btnDelete))
                        .setOnClickListener(new DeleteVideoListener(dialog, activity, path));
                dialog.show();
                break;
            }
            case 1: {
                FeedbackActivity activity = (FeedbackActivity) target;
                code.name.monkey.retromusic.activities.feedback.FeedbackBinding binding = activity.binding;
                View btnSubmitOverlay = binding.btnSubmitOverlay;
                // The overlay blocks submitting while it is shown
                if (btnSubmitOverlay.getVisibility() != View.VISIBLE) {
                    ProblemAdapter problemAdapter = activity.mProblemAdapter;
                    String tags = "";
                    // Each selected problem adds one line of the form Tag: name followed by a
                    // space and a newline. Two tags A and B give "Tag: A \nTag: B \n", and with no
                    // selection tags stays empty.
                    for (String tag : problemAdapter.selectedProblems) {
                        tags = StringFormatter.concat(tags, "Tag: ", tag, " \n");
                    }
                    StringBuilder builder = new StringBuilder();
                    Editable text = activity.binding.edtFeedback.getText();
                    // The body is the trimmed feedback text, a newline, the tag lines, a separator
                    // line, then the device model, the SDK level, a fixed version line and the
                    // package name, each on its own line.
                    String body = builder.append((Object) kotlin.text.StringsKt.trim((CharSequence) text)).append('\n').append(tags)
                            .append("\n_ _ _ _ _ _ _ _ _ _ _ _\nMODEL:").append(Build.MODEL)
                            .append("\nANDROID_SDK_INT:").append(Build.VERSION.SDK_INT)
                            .append("\nVERSION:96\nPACKAGE:").append(activity.getPackageName()).toString();
                    ImageAdapter imageAdapter = activity.mImageAdapter;
                    // The picked image URIs go into the STREAM extra as attachments.
                    ArrayList<Uri> uris = imageAdapter.imageUris;
                    try {
                        // This SENDTO intent with a mailto: URI serves only as the selector. The
                        // real intent is SEND_MULTIPLE, because it carries the recipient, subject,
                        // text and attachment list.
                        Intent selector = new Intent("android.intent.action.SENDTO");
                        selector.setData(Uri.parse("mailto:"));
                        String format = activity.getString(R.string.txt_help_to_improve_us_email_subject);
                        // Fills the subject template's placeholder with the app name.
                        String subject = String.format(format, activity.getString(R.string.app_name));
                        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                        intent.putExtra("android.intent.extra.EMAIL",
                                new String[]{activity.getString(R.string.email_feedback)});
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        intent.putExtra("android.intent.extra.TEXT", body);
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                        // Restrict the chooser to mail apps
                        intent.setSelector(selector);
                        activity.startActivity(Intent.createChooser(intent, "Send Feedback"));
                    } catch (ActivityNotFoundException e) {
                        // When no app can take the intent, a short toast is shown. Any other
                        // failure is only printed, and the click ends with nothing visible.
                        Toast.makeText(activity, activity.getString(R.string.txt_no_mail_found), 0).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                Fragment fragment = (AboutFragment) target;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Opens AdsUtils.linkUrl with a VIEW intent; any exception is printed and the
                    // screen stays as it is.
                    intent.setData(Uri.parse(AdsUtils.linkUrl));
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                AbsArtistDetailsFragment fragment = (AbsArtistDetailsFragment) target;
                HeaderBinding binding = fragment.binding;
                // Toggle the biography between four lines and its full length
                if (binding.content.biography.getMaxLines() == 4) {
                    fragment.binding.content.biography.setMaxLines(Integer.MAX_VALUE);
                } else {
                    fragment.binding.content.biography.setMaxLines(4);
                }
                break;
            }
            case 4: {
                EqualizerFragment fragment = (EqualizerFragment) target;
                // A single static flag shared by every reader of EqualizerConfig.
                // updateControlsEnabled must follow so the screen matches the new value.
                EqualizerConfig.enabled = !EqualizerConfig.enabled;
                fragment.updateControlsEnabled();
                break;
            }
            case 5: {
                AbsMainActivityFragment fragment = (HomeFragment) target;
                // Records the settings click with the same string as bundle content and event
                // name, then opens settings through the main activity.
                MainActivity activity = fragment.getMainActivity();
                Bundle bundle = AnalyticsEvents.createBundle("event_click_button_settings_at_home",
                        "event_click_button_settings_at_home");
                FirebaseAnalytics.getInstance(activity).a(bundle, "event_click_button_settings_at_home");
                fragment.getMainActivity().openSettings();
                break;
            }
            case 6: {
                Fragment fragment = (FullPlayerFragment) target;
                // Goes through the activity's back handling rather than a navigation call, so
                // whatever that handling does applies here too.
                fragment.requireActivity().onBackPressed();
                break;
            }
            case 7:
                // Hands the whole action to the playback controls fragment's own option menu
                // helper.
                PlayerPlaybackControlsFragment.initOptionMenu$lambda$4((PlayerPlaybackControlsFragment) target);
                break;
            default: {
                PopupWindow popupWindow = (PopupWindow) target;
                // Saves SONG_LENGTH as the song sort order, then closes the menu.
                PreferenceUtil.setSongSortOrder("SONG_LENGTH");
                popupWindow.dismiss();
            }
        }
    }
}
