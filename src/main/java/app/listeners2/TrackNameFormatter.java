/*
 * Builds display strings for a media track from Android resources. buildLabel joins a capitalized
 * language name with the role labels from buildRoleLabel through joinLabels, and falls back to
 * track.b. formatBitrate formats track.h divided by one million.
 */
package app.listeners2;

import android.content.res.Resources;
import android.text.TextUtils;

import com.lutech.musicplayer.R;

import java.util.Locale;

import platform.VersionInfo;

public final class TrackNameFormatter implements TrackLabelProvider {
    public final Resources resources;

    public TrackNameFormatter(Resources resources) {
        // getClass() forces a NullPointerException at construction when resources is null, instead
        // of on first use.
        resources.getClass();
        this.resources = resources;
    }

    public final String formatBitrate(androidx.media3.common.h_2 track) {
        int bitrate = track.h;
        // A value of -1 gives an empty string. Otherwise, for example, 128000 becomes 0.128f for
        // the exo_track_bitrate format.
        return bitrate == -1 ? "" : this.resources.getString(R.string.exo_track_bitrate, Float.valueOf((float) bitrate / 1000000f));
    }

    public final String buildLabel(androidx.media3.common.h_2 track) {
        String language = track.c;
        String displayName;
        // An empty code or "und" gives no language name, so the result comes only from roles or
        // track.b.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            displayName = "";
        } else {
            // From API 21 the tag is parsed with forLanguageTag, so "pt-BR" splits into language
            // and region. Older versions treat the whole string as a language code.
            Locale locale = VersionInfo.sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale = VersionInfo.defaultLocale();
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                // Capitalize the first code point of the language name.
                try {
                    // Offsetting by one code point keeps a surrogate pair whole. For example,
                    // "français" becomes "Français" when capitalized in the display locale.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    language = String.valueOf(displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale));
                    displayName = String.valueOf(displayName.substring(offsetByCodePoints));
                    displayName = displayName.length() != 0 ? language.concat(displayName) : new String(language);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
        String buildRoleLabel = this.buildRoleLabel(track);
        language = this.joinLabels(displayName, buildRoleLabel);
        // If both the language name and the roles are empty, track.b is returned when it is
        // non-empty, and "" otherwise.
        if (TextUtils.isEmpty(language)) {
            language = "";
            return TextUtils.isEmpty(track.b) ? language : track.b;
        } else {
            return language;
        }
    }

    public final String buildRoleLabel(androidx.media3.common.h_2 track) {
        String language = "";
        // Each set flag appends its role in the fixed order alternate, supplementary, commentary,
        // closed captions. The mask 1088 matches when either of its two set bits is present.
        if ((track.e & 2) != 0) {
            language = this.resources.getString(R.string.exo_track_role_alternate);
        }
        if ((track.e & 4) != 0) {
            language = this.joinLabels(language, this.resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((track.e & 8) != 0) {
            language = this.joinLabels(language, this.resources.getString(R.string.exo_track_role_commentary));
        }
        if ((track.e & 1088) != 0) {
            language = this.joinLabels(language, this.resources.getString(R.string.exo_track_role_closed_captions));
        }
        return language;
    }

    public final String joinLabels(String... args) {
        String level = "";
        // Empty strings are skipped. The first non-empty one starts the result and each later one
        // is merged through exo_item_list, so ("", "A", "B") gives exo_item_list("A", "B"). A null
        // element throws NullPointerException.
        for (int i = 0; i < args.length; i++) {
            String str = args[i];
            if (str.length() > 0) {
                if (TextUtils.isEmpty(level)) {
                    level = str;
                } else {
                    level = this.resources.getString(R.string.exo_item_list, level, str);
                }
            }
        }
        return level;
    }
}
