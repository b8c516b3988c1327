package code.name.monkey.retromusic.fragments.albums

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import code.name.monkey.retromusic.model.Album
import code.name.monkey.retromusic.repository.RealRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.PreferenceUtil

/**
 * One album of the library, its songs in the folder detail's order (PreferenceUtil.songSortOrderDetail);
 * loaded off the main thread when made and again whenever that order changes.
 */
class AlbumsViewModel(private val repository: RealRepository, private val albumId: Long) : ViewModel() {

    private val album = MutableLiveData<Album>()

    // Held here: the preferences keep their listeners only weakly.
    private val sortOrderListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == PreferenceUtil.SONG_SORT_ORDER_DETAIL) load()
    }

    init {
        PreferenceUtil.sharedPreferences.registerOnSharedPreferenceChangeListener(sortOrderListener)
        load()
    }

    fun getAlbum(): LiveData<Album> = album

    private fun load() {
        val sortOrder = PreferenceUtil.songSortOrderDetail
        viewModelScope.launch(Dispatchers.IO) {
            album.postValue(repository.album(albumId, sortOrder))
        }
    }

    override fun onCleared() {
        PreferenceUtil.sharedPreferences.unregisterOnSharedPreferenceChangeListener(sortOrderListener)
    }
}
