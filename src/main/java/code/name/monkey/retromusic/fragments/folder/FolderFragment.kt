package code.name.monkey.retromusic.fragments.folder

import android.annotation.SuppressLint
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.PopupMenu
import android.widget.TextView
import app.menu.MenuItemClickListener
import androidx.activity.OnBackPressedCallback
import app.scan.MediaScanListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.helper.menu.SongsMenuHelper
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import java.io.File
import java.io.FileFilter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.MimeTypeUtil
import util.PreferenceUtil

/**
 * The file browser: the folders and audio files of one folder, starting at the saved start folder
 * (the storage's root by default). A tap on a folder opens it, on a file plays that folder's songs
 * from it; each row's menu button opens its item menu (FileMenuListener); back goes up to the
 * parent folder until the start folder.
 */
class FolderFragment : AbsRecyclerViewFragment<FolderFragment.FileRowAdapter, LinearLayoutManager>() {

    override val titleResId: Int
        get() = R.string.folders
    override val emptyMessageResId: Int
        get() = R.string.no_songs
    override val isSortOrderEnabled: Boolean
        get() = false

    /** The folder shown. */
    var currentDirectory: File = startDirectory()
        private set

    private val upCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            goUp()
        }
    }

    override fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(requireContext())

    override fun createAdapter(): FileRowAdapter = FileRowAdapter(adapter?.dataSet ?: emptyList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.visibility = View.GONE
        binding.gradientView.visibility = View.GONE
        binding.appBarToolbar.setNavigationOnClickListener { if (!goUp()) findNavController().navigateUp() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, upCallback)
        setCurrentDirectory(currentDirectory)
    }

    /** Shows directory's folders and audio files, folders first, each by name. */
    fun setCurrentDirectory(directory: File) {
        currentDirectory = directory
        upCallback.isEnabled = directory != startDirectory() && directory.parentFile != null
        binding.titleText.text = directory.path
        viewLifecycleOwner.lifecycleScope.launch {
            val files = withContext(Dispatchers.IO) {
                (directory.listFiles(AUDIO_FILE_FILTER) ?: emptyArray())
                    .sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            }
            adapter?.swapDataSet(files)
            binding.tvTotalPlaylist.text = "${files.size}"
            updateEmptyState()
        }
    }

    /** Opens the parent folder; false at the start folder. */
    private fun goUp(): Boolean {
        val parent = currentDirectory.parentFile
        if (currentDirectory == startDirectory() || parent == null) return false
        setCurrentDirectory(parent)
        return true
    }

    override fun onMediaStoreChanged() {
        if (view != null) setCurrentDirectory(currentDirectory)
    }

    /** Rows of files: the name over "folder" or the file's size. */
    inner class FileRowAdapter(dataSet: List<File>) : RecyclerView.Adapter<FileRowAdapter.ViewHolder>() {
        var dataSet: List<File> = dataSet
            private set

        @SuppressLint("NotifyDataSetChanged")
        fun swapDataSet(dataSet: List<File>) {
            this.dataSet = ArrayList(dataSet)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val file = dataSet[position]
            holder.title.text = file.name
            holder.text.text = if (file.isDirectory) getString(R.string.folders) else android.text.format.Formatter.formatShortFileSize(holder.itemView.context, file.length())
            holder.fileRef.element = file
        }

        override fun getItemCount(): Int = dataSet.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.title)
            val text: TextView = itemView.findViewById(R.id.text)
            val fileRef = Ref.ObjectRef<File>()

            init {
                itemView.setOnClickListener(FolderFileClickListener(this@FolderFragment, fileRef))
                itemView.findViewById<View>(R.id.menu).setOnClickListener { menu ->
                    PopupMenu(menu.context, menu).apply {
                        inflate(R.menu.menu_item_folders)
                        val listener = MenuItemClickListener(1, this@FolderFragment, fileRef.element)
                        setOnMenuItemClickListener { listener.onMenuItemClick(it) }
                    }.show()
                }
            }
        }
    }

    companion object {
        /** Folders and audio files (audio types, opus and ogg) that are not hidden. */
        @JvmField
        val AUDIO_FILE_FILTER: FileFilter = FileFilter { file ->
            !file.isHidden && (file.isDirectory ||
                MimeTypeUtil.fileIsMimeType(file, "audio/*", MimeTypeMap.getSingleton()) ||
                MimeTypeUtil.fileIsMimeType(file, "application/opus", MimeTypeMap.getSingleton()) ||
                MimeTypeUtil.fileIsMimeType(file, "application/ogg", MimeTypeMap.getSingleton()))
        }

        /** The saved start folder, or the storage's root. */
        @JvmStatic
        fun startDirectory(): File {
            val saved = PreferenceUtil.sharedPreferences.getString("start_directory", null)
            return if (saved != null) File(saved) else Environment.getExternalStorageDirectory()
        }

        /** The library's songs in file (or under it, for a folder), by path. */
        @JvmStatic
        fun songsIn(fragment: FolderFragment, file: File): List<Song> {
            val path = MimeTypeUtil.getPath(file)
            return fragment.viewModel.repository.songs("_data").filter {
                val songPath = MimeTypeUtil.getPath(File(it.data))
                songPath == path || songPath.startsWith(path.trimEnd('/') + "/")
            }
        }

        /**
         * Runs the action of a file row's menu on file (see FileMenuListener): scan it, play its
         * songs next, add them to the queue, make it the start folder or leave it out of the
         * library. True when item is one of these actions.
         */
        @JvmStatic
        fun onFileMenuItemClick(fragment: FolderFragment, file: File, item: MenuItem): Boolean =
            FileMenuListener(fragment, file).onMenuItemClick(item)

        /** The audio files of file: itself, or all under the folder. */
        @JvmStatic
        fun audioFilesIn(file: File): List<File> {
            if (!file.isDirectory) return listOf(file)
            return (file.listFiles(AUDIO_FILE_FILTER) ?: emptyArray()).flatMap { audioFilesIn(it) }
        }
    }
}

/**
 * The work of a tap on a file row: a folder opens; an audio file plays its folder's songs from
 * that file. fileRef is read when the work runs.
 */
fun onFileSelected(fragment: FolderFragment, fileRef: Ref.ObjectRef<File>): suspend CoroutineScope.() -> Unit = {
    val file: File? = fileRef.element
    if (file != null) {
        if (file.isDirectory) {
            fragment.setCurrentDirectory(file)
        } else {
            val parent = file.parentFile
            val songs = withContext(Dispatchers.IO) {
                if (parent == null) emptyList()
                else {
                    val parentPath = MimeTypeUtil.getPath(parent)
                    FolderFragment.songsIn(fragment, parent).filter {
                        File(MimeTypeUtil.getPath(File(it.data))).parent == parentPath
                    }
                }
            }
            val path = MimeTypeUtil.getPath(file)
            val position = songs.indexOfFirst { MimeTypeUtil.getPath(File(it.data)) == path }
            if (position >= 0) MusicPlayerRemote.openQueue(position, songs, true)
        }
    }
}

/**
 * The work of a file row's scan item: the media store scans the audio files of file (all under
 * it, for a folder), and a toast counts the scanned files.
 */
fun scanFileWork(fragment: FolderFragment, file: File): suspend CoroutineScope.() -> Unit = {
    val paths = withContext(Dispatchers.IO) { FolderFragment.audioFilesIn(file).map { it.path } }
    MediaScannerConnection.scanFile(
        fragment.requireContext(), paths.toTypedArray(), null,
        MediaScanListener(fragment.requireActivity(), paths)
    )
}

/**
 * The work of a file row's song items (play next, add to the queue, add to a playlist, delete):
 * the library's songs in file are looked up where the work is started, and itemId's action runs
 * on them on the main thread.
 */
fun fileMenuWork(fragment: FolderFragment, file: File, itemId: Int): suspend CoroutineScope.() -> Unit = {
    val songs = FolderFragment.songsIn(fragment, file)
    withContext(Dispatchers.Main) {
        SongsMenuHelper.handleMenuClick(fragment.requireActivity(), songs, itemId)
    }
}
