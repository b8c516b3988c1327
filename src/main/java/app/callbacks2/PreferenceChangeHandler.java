/*
 * Serves as a listener event that calls U on each receiver, and as a preference listener bound to
 * a fragment and a preference. Both are passed in as plain Objects and cast when used.
 */
package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;

import androidx.preference.Preference;

import c2.b_2;

import code.name.monkey.retromusic.fragments.settings.AbsSettingsFragment;
import code.name.monkey.retromusic.fragments.settings.ImageSettingFragment;

import java.io.Serializable;

public final class PreferenceChangeHandler implements androidx.media3.common.util.ListenerSet.Event, Preference.OnPreferenceChangeListener {
    public final Object fragment, preference;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object remote) {
        ImageSettingFragment fragmentt = ((ImageSettingFragment) this.fragment);
        Preference autoDownloadImagesPolicy = (Preference) this.preference;
        // A target of the wrong type throws ClassCastException in the casts above, and a null one
        // fails these checks.
        Intrinsics.checkNotNullParameter(fragmentt, "this$0");
        Intrinsics.checkNotNullParameter(autoDownloadImagesPolicy, "$autoDownloadImagesPolicy");
        Intrinsics.checkNotNullParameter(preference, "<anonymous parameter 0>");
        // Updates the stored preference, not the one that changed, and returns true so the new
        // value is accepted.
        AbsSettingsFragment.updatePreference(autoDownloadImagesPolicy, remote);
        return true;
    }

    @Override
    public final void invoke(Object receiver) {
        ((b_2) receiver).U();
    }

    public PreferenceChangeHandler(Object ptr, Object preference) {
        this.fragment = ptr;
        this.preference = preference;
    }
}
