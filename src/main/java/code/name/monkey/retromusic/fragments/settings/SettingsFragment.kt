/*
 * Hosts the settings screen. It binds its own layout by hand, fits the content area around the
 * host activity's bottom navigation and mini player, and wires the toolbar and a nested
 * NavHostFragment. Through its (MaterialDialog, Int) -> Unit invoke, it also serves as the
 * color-chooser callback, storing the picked accent color and recreating the activity. The binding
 * is valid only between onViewCreated and onDestroyView.
 */
package code.name.monkey.retromusic.fragments.settings

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import code.name.monkey.retromusic.activities.base.AbsSlidingMusicPanelActivity
import code.name.monkey.retromusic.appshortcuts.DynamicShortcutManager
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lutech.musicplayer.R
import app.ui.binding.MainActivityBinding
import app.settings.NavigationListener
import app.listeners3.MultiActionClickListener
import preferences.PrefsHelper
import androidx.viewbinding.ViewBindings

class SettingsFragment : AbsMainActivityFragment(R.layout.fragment_settings),
    (MaterialDialog, Int) -> Unit {
    @JvmField
    var binding: MainActivityBinding? = null

    /**
     * Returning false leaves every menu item unhandled here.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    /**
     * All three preference writes go into one editor and are applied before recreate() runs. The
     * values_changed timestamp changes on every pick, even when the same color is picked again.
     */
    override fun invoke(dialog: MaterialDialog, color: Int) {
        PrefsHelper.prefs(requireContext()).edit()
            .putInt("accent_color", color)
            .putLong("values_changed", System.currentTimeMillis())
            .putBoolean("is_configured", true).apply()

        // Dynamic shortcuts are refreshed only on API 25 (N_MR1) and above; older devices skip the
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            DynamicShortcutManager(requireContext()).updateDynamicShortcuts()
        }
        getActivity()?.recreate()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here keeps it from holding
        // the destroyed view hierarchy.
        this.binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // i always holds the ID being looked up, so the exception at the end names the first
        // missing view, checked in the order appBarLayout, contentFrame, toolbar. The app bar must
        // exist even though the binding does not keep it.
        var i = R.id.appBarLayout
        var appBarLayout =
            ViewBindings.findChildViewById(view, R.id.appBarLayout) as AppBarLayout?
        if (appBarLayout != null) {
            i = R.id.contentFrame
            var fragmentContainerView =
                ViewBindings.findChildViewById(view, R.id.contentFrame) as FragmentContainerView?
            if (fragmentContainerView != null) {
                i = R.id.toolbar
                val materialToolbar =
                    ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
                if (materialToolbar != null) {
                    this.binding = MainActivityBinding(
                        view as ConstraintLayout,
                        fragmentContainerView,
                        materialToolbar
                    )
                    val panelActivity: AbsSlidingMusicPanelActivity = mainActivity
                    // The bottom margin changes only when the host's navigation view is visible
                    // and is a BottomNavigationView; otherwise the layout's own margin stays.
                    if (panelActivity.navigationView().visibility == View.VISIBLE) {
                        val navigationView = panelActivity.navigationView()
                        if (navigationView is BottomNavigationView) {

                            fragmentContainerView = binding!!.fragmentContainer
                            val layoutParams =
                                fragmentContainerView.layoutParams as ViewGroup.MarginLayoutParams
                            val bottomNavHeight: Int = resources.getDimensionPixelSize(R.dimen.bottom_nav_height)

                            // With, say, 147 px for the nav bar and 168 px for a visible mini
                            // player, the margin is 315 px, or 147 px when the mini player is
                            // hidden.
                            layoutParams.bottomMargin = bottomNavHeight + if (mainActivity.miniPlayerFragment?.view?.visibility == View.VISIBLE) resources.getDimensionPixelSize(
                                R.dimen.mini_player_height
                            ) else 0
                            fragmentContainerView.layoutParams = layoutParams
                        }
                    }
                    binding!!.toolbar.setNavigationOnClickListener(
                        MultiActionClickListener(
                            this,
                            9
                        )
                    )
                    // The non-null cast throws if contentFrame holds no NavHostFragment; the
                    // listener then sees every destination change of that controller.
                    val navHostFragment =
                        childFragmentManager.findFragmentById(R.id.contentFrame) as NavHostFragment
                    val navController = navHostFragment.navController
                    navController.addOnDestinationChangedListener(NavigationListener(this, navController))
                    return
                }
            } else {
                i = R.id.contentFrame
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    companion object {
        const val UNSET = 0
    }


}
