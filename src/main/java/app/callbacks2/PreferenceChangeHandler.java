package app.callbacks2;

import androidx.preference.Preference;

import app.callbacks2.b_2;

import code.name.monkey.retromusic.fragments.settings.AbsSettingsFragment;
import code.name.monkey.retromusic.fragments.settings.ImageSettingFragment;

import java.io.Serializable;

public final class PreferenceChangeHandler implements y1.m_2.a_2, Preference.c_2 {
    public final Object fragment, preference;

    /**
     * fragment must be an ImageSettingFragment and preference a Preference, or the casts fail.
     */
    @Override
    public final boolean c(Preference preference, Serializable remote) {
        ImageSettingFragment fragmentt = ((ImageSettingFragment) this.fragment);
        Preference autoDownloadImagesPolicy = (Preference) this.preference;
        int marker = ImageSettingFragment.staticMarker;
        cm.i_2.f(fragmentt, "this$0");
        cm.i_2.f(autoDownloadImagesPolicy, "$autoDownloadImagesPolicy");
        cm.i_2.f(preference, "<anonymous parameter 0>");
        // Only autoDownloadImagesPolicy is updated; the preference argument is otherwise unused,
        // and the method always returns true.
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
