package code.name.monkey.retromusic.fragments.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.LibraryViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** A screen shown inside the main screen; it adds its menu to the main screen's while it is shown. */
abstract class AbsMainActivityFragment(@LayoutRes layout: Int) : AbsMusicServiceFragment(layout), MenuProvider {
    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    /** The library the main screen's tabs share. */
    val _libraryViewModel: LibraryViewModel by activityViewModel()

    /** The same library, under the name the screens use. */
    val libraryViewModel: LibraryViewModel
        get() = _libraryViewModel

    /** Sets up the screen's own toolbar as the main screen's action bar. */
    val toolbarController = ToolbarController(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = onMenuItemClick(menuItem)

    /** A tap on an item of the screen's menu; true when the screen handled it. */
    open fun onMenuItemClick(item: MenuItem): Boolean = false

    /** The library view model again, as the list screens' listeners read it (getViewModel()). */
    val viewModel: LibraryViewModel
        get() = _libraryViewModel
}
