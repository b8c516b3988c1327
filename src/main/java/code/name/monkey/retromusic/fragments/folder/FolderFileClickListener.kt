/*
 * On each tap, launches the coroutine built by onFileSelected for the fragment and the file holder
 * in the folder fragment's lifecycleScope, so the work is cancelled when the fragment's lifecycle
 * is destroyed.
 */
package code.name.monkey.retromusic.fragments.folder

import android.view.View
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FolderFileClickListener(
    private val folderFragment: FolderFragment, private val fileRef: Ref.ObjectRef<File>
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Runs the file-selection work in the fragment's lifecycle scope
        folderFragment.lifecycleScope.launch(block = onFileSelected(folderFragment, fileRef))
    }
}
