package code.name.monkey.retromusic

import code.name.monkey.retromusic.fragments.LibraryViewModel
import code.name.monkey.retromusic.fragments.albums.AlbumsViewModel
import code.name.monkey.retromusic.repository.RealRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** What the app's screens get from Koin: the repository of the device's library and its view models. */
val MainModule = module {
    single { RealRepository(get()) }
    viewModel { LibraryViewModel(get()) }
    viewModel { (albumId: Long) -> AlbumsViewModel(get(), albumId) }
}
