/*
 * Keeps the settings toolbar in step with navigation. On each destination change it reads the
 * stored controller's current destination, maps its id to a title string and sets that title. It
 * then tints the navigation icon according to whether that destination is the main settings page.
 * The fragment's binding must be non-null whenever the listener fires, because each access checks
 * it.
 */
package app.settings;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.ui.binding.MainActivityBinding;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.fragments.settings.SettingsFragment;

import com.lutech.musicplayer.R;

public final class NavigationListener implements NavController.OnDestinationChangedListener {

    public final SettingsFragment fragment;
    public final NavController navController;

    public NavigationListener(SettingsFragment fragment, NavController navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        SettingsFragment fragment = this.fragment;
        NavController navController2 = this.navController;
        int i = SettingsFragment.UNSET;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(navController2, "$navController");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "<anonymous parameter 1>");
        MainActivityBinding mainActivityBinding = fragment.binding;
        // Fails fast with an exception if the fragment's view binding is null at the time of the
        // change.
        Intrinsics.checkNotNull(mainActivityBinding);
        Toolbar toolbar = mainActivityBinding.toolbar;
        // The title comes from the stored controller rather than the navDestination argument. An
        // id that matches no case keeps the default action_settings title, and a null current
        // destination sets a null title; for example, the audioSettings id selects
        // pref_header_audio.
        NavDestination g2 = navController2.getCurrentDestination();
        int i2 = R.string.action_settings;
        String str = null;
        if (g2 != null) {
            switch (g2.getId()) {
                case R.id.aboutActivity:
                    i2 = R.string.action_about;
                    break;
                case R.id.audioSettings:
                    i2 = R.string.pref_header_audio;
                    break;
                case R.id.imageSettingFragment:
                    i2 = R.string.pref_header_images;
                    break;
                case R.id.mainSettingsFragment:
                    i2 = R.string.action_settings;
                    break;
                case R.id.notificationSettingsFragment:
                    i2 = R.string.notification;
                    break;
                case R.id.nowPlayingSettingsFragment:
                    i2 = R.string.now_playing;
                    break;
                case R.id.otherSettingsFragment:
                    i2 = R.string.others;
                    break;
                case R.id.personalizeSettingsFragment:
                    i2 = R.string.personalize;
                    break;
                case R.id.themeSettingsFragment:
                    i2 = R.string.txt_theme;
                    break;
            }
            String string = fragment.getString(i2);
            Intrinsics.checkNotNullExpressionValue(string, "getString(idRes)");
            str = string;
        }
        toolbar.setTitle(str);
        NavDestination g3 = navController2.getCurrentDestination();
        boolean z = false;
        // Only the main settings page counts as the root, and a null destination is treated like
        // any sub-page.
        if (g3 != null && g3.getId() == R.id.mainSettingsFragment) {
            z = true;
        }
        if (z) {
            MainActivityBinding mainActivityBinding2 = fragment.binding;
            Intrinsics.checkNotNull(mainActivityBinding2);
            // A tint of 0 is fully transparent ARGB, so the navigation icon shows nothing on the
            // main page; sub-pages get -1, which is 0xFFFFFFFF, opaque white.
            mainActivityBinding2.toolbar.setNavigationIconTint(0);
            return;
        }
        MainActivityBinding mainActivityBinding3 = fragment.binding;
        Intrinsics.checkNotNull(mainActivityBinding3);
        mainActivityBinding3.toolbar.setNavigationIconTint(-1);
    }

}
