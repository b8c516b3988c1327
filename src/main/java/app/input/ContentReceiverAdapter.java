/*
 * One callback class implements several unrelated listener and factory interfaces. Each method
 * casts the shared owner to the type it needs: a Format for extractors, a ThemeSettingsFragment
 * for preferences, a View for IME content, a Context for paid events, an IBoxFactory for boxes.
 * The owner must match the interface the instance is used through, or the call fails with a
 * ClassCastException.
 */
package app.input;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.Format;
import androidx.preference.Preference;

import code.name.monkey.retromusic.activities.billing.BillingHelper;
import code.name.monkey.retromusic.appshortcuts.DynamicShortcutManager;
import code.name.monkey.retromusic.fragments.settings.ThemeSettingsFragment;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.lutech.musicplayer.R;

import java.io.Serializable;
import java.util.Map;

import org.jcodec.containers.mp4.IBoxFactory;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.Header;
import org.jcodec.containers.mp4.boxes.UdtaBox;

import androidx.core.view.ContentInfoCompat;

import androidx.media3.extractor.text.DefaultSubtitleParserFactory;

import androidx.media3.extractor.text.SubtitleExtractor;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import ads2.AdsUtils;

import androidx.media3.common.util.ListenerSet;

import toast.ToastHelper;

import app.callbacks2.Player;

public final class ContentReceiverAdapter implements InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, ExtractorsFactory,
        OnPaidEventListener, Preference.OnPreferenceChangeListener, IBoxFactory {

    /**
     * Set once; its runtime type decides which callbacks can run without a cast failure.
     */
    public final Object owner;


    public ContentReceiverAdapter(Object obj) {
        this.owner = obj;
    }


    /**
     * Returns exactly one extractor: a SubtitleExtractor when the default subtitle parser factory
     * supports the format, otherwise one built from the format alone.
     */
    public Extractor[] createExtractors() {
        Format format = (Format) owner;
        Extractor[] extractorArray = new Extractor[1];
        DefaultSubtitleParserFactory decoderFactory = new DefaultSubtitleParserFactory();
        Extractor extractor = decoderFactory.supportsFormat(format)
                ? new SubtitleExtractor(decoderFactory.create(format), format)
                : new androidx.media3.exoplayer.source.d_2.b_2(format);
        extractorArray[0] = extractor;
        return extractorArray;
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object serializable) {
        ThemeSettingsFragment fragment = (ThemeSettingsFragment) this.owner;
        boolean result = false;
        // Without premium a toast is shown and false rejects the change.
        if (!BillingHelper.isPremium()) {
            String message = fragment.getString(R.string.message_pro_feature, "Just Black theme");
            ToastHelper.showToast(0, fragment, message);
        } else {
            Context context = fragment.requireContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences("[[jdoe_app-theme-helper]]", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Marks the theme settings as changed
            editor.putLong("values_changed", System.currentTimeMillis()).putBoolean("is_configured", true).apply();
            // With premium, the theme change is recorded in preferences first. On API 25 and later
            // the activity theme is set and the dynamic shortcuts are refreshed.
            // applySettingChange then runs and the change is accepted.
            if (Build.VERSION.SDK_INT >= 25) {
                result = true;
            }
            if (result) {
                Context activity = fragment.requireActivity();
                int themeRes = R.style.Theme_MusicPlayer;
                if ("black".equals("light")) {
                    themeRes = R.style.Theme_MusicPlayer_Light;
                }
                activity.setTheme(themeRes);
                Context shortcutContext = fragment.requireContext();
                new DynamicShortcutManager(shortcutContext).updateDynamicShortcuts();
            }
            fragment.applySettingChange();
            result = true;
        }
        return result;
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat payload, int i, Bundle bundle) {
        View view = (View) this.owner;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                payload.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable) payload.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        // Source 2 marks content from an input method; the clip holds one item with the content
        // URI.
        ClipData clipData = new ClipData(payload.getDescription(), new ClipData.Item(payload.getContentUri()));
        ContentInfoCompat.Builder builder;
        if (sdkInt >= 31) {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        }
        builder.setLinkUri(payload.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever was not consumed, so null means the view took it
        // all.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public void invoke(Object obj) {
        ((Player) obj).onDrmKeysRestored();
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Context context = (Context) this.owner;
        AdsUtils.trackAdRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
        AdsUtils.logAdRevenue(context, adValue, "reward");
    }

    @Override
    public Box newBox(Header header) {
        return UdtaBox.a((IBoxFactory) this.owner, header);
    }

}
