/*
 * Shows the library's folder screen. It binds the views by hand, tints and wires the toolbar, and
 * fills a one-column FolderAdapter from the view model's albums. Both observers on the native ad
 * template's bottom margin are tied to the view lifecycle, and onResume replaces the observer and
 * reloads the ad. In the background, initData scans MediaStore for MP3 files, groups them by
 * parent directory, and decodes album art from the folder with the most files. The binding exists
 * only between onViewCreated and onDestroyView, and every use of it depends on that order.
 */
package code.name.monkey.retromusic.fragments.folder

import app.ui.clicks.ViewClickListener
import adapters.FolderAdapter
import ads2.AdsUtils
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callbacks.AlbumClickCallback
import app.listeners2.HomeClickDispatcher
import app.listeners2.ClickHandler as NavigationClickListener
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.ads.TemplateView
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.dialogs.CreatePlaylistDialog
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment
import code.name.monkey.retromusic.model.Album
import code.name.monkey.retromusic.model.folders.Audio
import code.name.monkey.retromusic.model.folders.Folder
import code.name.monkey.retromusic.views.ItemPlaylist
import com.lutech.musicplayer.R
import config.Limits
import app.ui.binding.ItemPlaylistDetailBinding as FragmentFoldersBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext
import app.sort.listeners.FragmentClickListener
import com.google.android.material.transition.MaterialFadeThrough
import toast.ToastHelper
import tint.ToolbarTinter

class FoldersFragment : AbsMainActivityFragment(R.layout.fragment_folders) {
    companion object {
        /**
         * Shared by every instance of the fragment. It is overwritten only when a non-empty album
         * list arrives; an empty list clears the adapter but leaves this value as it was.
         */
        var albums: List<Album> = mutableListOf()
    }

    private var _binding: FragmentFoldersBinding? = null
    /**
     * Throws if read before onViewCreated assigns _binding or after onDestroyView clears it, so
     * callbacks that touch views must run only while the view exists.
     */
    private val binding get() = _binding!!
    private var adapter: FolderAdapter? = null


    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.appBarLayout
        // Each lookup sets id before it runs, so when a view is missing and the block returns
        // null, the thrown message names that view's resource.
        _binding = run {
            val appBarLayout = ViewBindings.findChildViewById<View>(view, id) as Toolbar? ?: return@run null
            id = R.id.btnCreateNewPlaylist
            val btnCreateNewPlaylist =
                ViewBindings.findChildViewById<View>(view, id) as ItemPlaylist? ?: return@run null
            id = R.id.btnSearch
            val btnSearch = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run null
            id = R.id.btnSetting
            val btnSetting = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run null
            id = R.id.btnTheme
            val btnTheme = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run null
            id = R.id.myTemplate
            val myTemplate = ViewBindings.findChildViewById<View>(view, id) as TemplateView? ?: return@run null
            id = R.id.rvFolders
            val rvFolders = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@run null
            FragmentFoldersBinding(
                view as ConstraintLayout,
                appBarLayout,
                btnCreateNewPlaylist,
                btnSearch,
                btnSetting,
                btnTheme,
                myTemplate,
                rvFolders
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Registers the shared view model for music service events before any observers are
        // attached.
        mainActivity.addMusicServiceEventListener(libraryViewModel)
        mainActivity.setSupportActionBar(binding.appBarLayout)
        mainActivity.supportActionBar?.title = null
        enterTransition = MaterialFadeThrough()
        reenterTransition = MaterialFadeThrough()
        // Each emitted value is a pixel margin. Reassigning layoutParams is what makes the
        // template lay out again with the new bottom margin.
        libraryViewModel.bottomMargin.observe(viewLifecycleOwner) { myTemplate ->

            val layoutParams = binding.myTemplate.layoutParams as ViewGroup.MarginLayoutParams
            Log.d("2222222222222", "myTemplate:  $myTemplate")
            layoutParams.bottomMargin = myTemplate
            binding.myTemplate.layoutParams = layoutParams
        }

        binding.appBarLayout.setNavigationOnClickListener(NavigationClickListener(this, 6))
        binding.appBarLayout.title = resources.getString(R.string.folders)
        // LiveData delivers only once the view lifecycle is started, which is after this method
        // returns, so the adapter assigned below is normally present; the safe call covers the
        // case where it is still null.
        libraryViewModel.albums.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                Log.d("zzzzzzz", "Albums: $it")
                albums = it
                adapter?.apply {
                    dataSet = it
                    notifyDataSetChanged()
                }
            } else {
                adapter?.apply {
                    dataSet = emptyList()
                    notifyDataSetChanged()

                }
            }
        }

        binding.btnSearch.setOnClickListener(FragmentClickListener(this, 2))
        binding.btnSetting.setOnClickListener(
            HomeClickDispatcher(this, 5)
        )
        binding.btnTheme.setOnClickListener(
            ViewClickListener(this, 4)
        )
        // Both MediaStore queries and any album art decoding run in the background, scoped to the
        // view's lifecycle.
        initData()

        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        adapter = FolderAdapter(requireContext(), AlbumClickCallback(this))
        binding.rvFolders.adapter = adapter
        binding.rvFolders.layoutManager = GridLayoutManager(requireContext(), 1)

        // Does nothing while the playlists LiveData has no value yet. For example, with a limit of
        // 10, a count of 9 opens the dialog with an empty song list, while a count of 10 shows the
        // limit message with 10 appended.
        binding.btnCreateNewPlaylist.setButtonClick {
            val playlists: List<PlaylistWithSongs>? = libraryViewModel.playlists.value

            if (playlists != null) {
                if (Limits.maxPlaylists > playlists.size) {
                    val dialog = CreatePlaylistDialog()
                    dialog.arguments = bundleOf("extra_songs" to emptyList<Any>())
                    dialog.show(childFragmentManager, "ShowCreatePlaylistDialog")

                } else {
                    ToastHelper.showToast(
                        0,
                        this@FoldersFragment,
                        getString(R.string.txt_limitation_of_playlist) + Limits.maxPlaylists
                    )

                }
            }

        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs each time the menu is prepared, so it needs a live binding.
        ToolbarTinter.tint(requireActivity(), binding.appBarLayout)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    }

    /** The toolbar's menu: the file browser (from the start folder) and the albums list. */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_folders, menu)
    }

    /**
     * Toolbar menu clicks take the same path as options-menu selections.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = onOptionsItemSelected(item)

    /**
     * The file browser and the albums list open; settings and scan count as handled without doing
     * anything; other ids return false so the menu event is passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_go_to_start_directory -> {
                findNavController().navigate(R.id.folderFragment)
                true
            }
            R.id.albumsFragment -> {
                findNavController().navigate(R.id.albumsFragment)
                true
            }
            R.id.action_settings,
            R.id.action_scan -> true
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so later binding reads fail fast instead of holding on to the
        // destroyed view tree.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Requests a native ad into the template on every resume, not just the first one.
        AdsUtils.loadNativeAd(
            requireContext(),
            binding.myTemplate,
            R.string.music_native_folder_id,
            AdState.DEFAULT
        )

        // Removing every observer for this owner, including the one added in onViewCreated, keeps
        // a single margin observer active however many times the fragment resumes.
        libraryViewModel.bottomMargin.removeObservers(viewLifecycleOwner)
        libraryViewModel.bottomMargin.observe(viewLifecycleOwner) { myTemplate ->

            val layoutParams = binding.myTemplate.layoutParams as ViewGroup.MarginLayoutParams
            Log.d("2222222222222", "myTemplate:  $myTemplate")
            layoutParams.bottomMargin = myTemplate
            binding.myTemplate.layoutParams = layoutParams
        }
    }

    /**
     * Runs on the IO dispatcher. It keeps MP3 rows of at least one second with a positive size,
     * newest first. If the fragment has no context, the query is skipped and an empty list is
     * returned.
     */
    private suspend fun getAllMP3AudiosFaster(): ArrayList<Audio> =
        withContext(Dispatchers.IO) {
            val audiosList = ArrayList<Audio>()

            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE
            )

            // Lọc theo: kích thước > 0, loại bỏ file <1s, chỉ lấy MP3
            val selection = "${MediaStore.Audio.Media.SIZE} > 0 AND " +
                    "${MediaStore.Audio.Media.DURATION} >= 1000 AND " +
                    "${MediaStore.Audio.Media.MIME_TYPE} = ?"
            // The MIME type is bound through the "?" placeholder rather than concatenated into the
            // selection.
            val selectionArgs = arrayOf("audio/mpeg")
            val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"

            // Thực hiện truy vấn
            context?.contentResolver?.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
                val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)

                // Rows whose file is missing on disk or has zero length are skipped, even though
                // MediaStore still lists them.
                while (cursor.moveToNext()) {
                    val data = cursor.getString(dataColumn)
                    val file = File(data)

                    if (file.exists() && file.length() != 0L) {
                        val title = cursor.getString(titleColumn)
                        val duration = cursor.getLong(durationColumn)
                        val path = file.path
                        val size = cursor.getLong(sizeColumn)

                        val audio = Audio(
                            title = title,
                            duration = duration,
                            path = path,
                            size = size.toDouble()
                        )
                        audiosList.add(audio)
                    }
                }
            }
            return@withContext audiosList
        }

    private fun initData() {
        // The scope belongs to the view lifecycle, so this work is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            Log.d("zzzzzzzz", "getAllMP3AudiosFaster ${getAllMP3AudiosFaster()}")

            val folders = ArrayList<Folder>()
            val contentResolver: ContentResolver = requireActivity().contentResolver
            val audios = getAllMP3AudiosFaster() // Giả sử đây là một hàm lấy âm thanh MP3
            // Insertion order follows the newest-first audio list, so folders keep the order in
            // which their newest file was first seen.
            val folderCountMap = LinkedHashMap<String, Int>()
            val folderToFilesMap = LinkedHashMap<String, MutableList<Audio>>()

            // Đếm số lượng tệp âm thanh trong mỗi thư mục và lưu vào map
            audios.forEach { audio ->
                val folderName =
                    audio.path.substring(0, audio.path.lastIndexOf('/').takeIf { it != -1 } ?: 0)
                folderCountMap[folderName] =
                    if (folderCountMap.containsKey(folderName)) folderCountMap[folderName]!! + 1 else 1
                // The file lists mirror the counts, so each list's size equals its folder's count
                // and no list is empty.
                folderToFilesMap.getOrPut(folderName) { mutableListOf() }.add(audio)
            }

            // Tìm thư mục có nhiều tệp âm thanh nhất
            val folder = folderCountMap.maxByOrNull { it.value }?.key ?: ""

            val audiosInFolder: List<Audio> = folderToFilesMap[folder] ?: emptyList()
            // This is non-empty whenever at least one audio was found, so no Folder objects are
            // built when the scan returns nothing.
            if (audiosInFolder.isNotEmpty()) {
                // The first entry is the newest file in the largest folder.
                val audio = audiosInFolder[0]
                val audioPath = audio.path.takeIf { it.isNotEmpty() } ?: "" // Nếu đường dẫn rỗng
                val audioArt: Bitmap? = if (audioPath.isNotEmpty()) {
                    // Finds the album id by matching the stored file path exactly, passed as a
                    // bound argument.
                    val cursor = contentResolver.query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Audio.AudioColumns.ALBUM_ID),
                        MediaStore.Audio.Media.DATA + "=?",
                        arrayOf(audioPath),
                        null
                    )

                    cursor?.use {
                        if (it.moveToFirst()) {
                            Log.d("3333", "getAlbumArt: ")

                            val columnIndex = it.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID)
                            if (columnIndex != -1) { // Kiểm tra columnIndex có hợp lệ không
                                val albumId = it.getLong(columnIndex)
                                val artworkUri =
                                    Uri.parse("content://media/external/audio/albumart/$albumId")
                                try {
                                    // Opening a URI for an album with no art can throw, and the
                                    // catch below turns that into a null bitmap.
                                    val inputStream = contentResolver.openInputStream(artworkUri)
                                    inputStream?.use {
                                        val options = BitmapFactory.Options()
                                        // Halves each dimension, so 1000×1000 art decodes to
                                        // 500×500, a quarter of the pixel memory.
                                        options.inSampleSize = 2 // Giảm độ phân giải ảnh bìa
                                        BitmapFactory.decodeStream(it, null, options)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                } catch (e: OutOfMemoryError) {
                                    e.printStackTrace()

                                    null
                                }
                            } else {
                                // Xử lý nếu cột không tìm thấy
                                Log.e("AlbumArt", "Column index for ALBUM_ID not found")
                               null
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
                // One Folder is made per directory, in map order, with the title of that
                // directory's newest file. Every Folder gets the same bitmap, taken from the
                // largest folder.
                for ((folderName, _) in folderCountMap) {
                    folders.add(
                        Folder(
                            folderName,
                            folderToFilesMap[folderName]?.get(0)?.title.toString(),
                            folderToFilesMap[folderName] ?: emptyList(),
                            audioArt
                        )
                    )
                }
            }
            Log.d("zzzzzzzz", "getFolders $folders")
        }
    }


}
