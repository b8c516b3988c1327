package code.name.monkey.retromusic.fragments.other

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.listeners.MultiActionClickListener
import app.listeners3.ActionClickListener
import app.ui.binding.ShapeImageBinding
import code.name.monkey.retromusic.activities.theme.ClickHandler
import code.name.monkey.retromusic.views.RetroShapeableImageView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lutech.musicplayer.R
import glide.GlideLoader
import glide.ImageFiles
import util.PreferenceUtil

/**
 * The user's name, picture and home banner, as the home screen shows them. The name is saved
 * from the fab; the pictures are kept in the app's files (ImageFiles).
 */
class UserInfoFragment : Fragment(R.layout.fragment_user_info) {
    @JvmField
    var binding: ShapeImageBinding? = null

    /** Copies the picked picture over the banner file, then shows it. */
    private val pickBanner = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            saveImage(uri, ImageFiles.bannerImageFile())
            loadBanner()
        }
    }

    /** Copies the picked photo over the user's picture file, then shows it. */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            saveImage(uri, ImageFiles.userImageFile())
            loadProfile()
        }
    }

    /** Starts the image picker's intent: the profile dialog's "new photo" choice. */
    @JvmField
    val pickNewPhoto: (Intent) -> Unit = { intent -> pickPhoto.launch(intent) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ShapeImageBinding(
            view as CoordinatorLayout,
            view.findViewById<ShapeableImageView>(R.id.bannerImage),
            view.findViewById<TextInputEditText>(R.id.name),
            view.findViewById<TextInputLayout>(R.id.nameContainer),
            view.findViewById<FloatingActionButton>(R.id.next),
            view.findViewById<MaterialToolbar>(R.id.toolbar),
            view.findViewById<RetroShapeableImageView>(R.id.userImage)
        )
        this.binding = binding
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.nameEdit.setText(PreferenceUtil.sharedPreferences.getString("user_name", null))
        binding.fab.setOnClickListener(MultiActionClickListener(this, 6))
        binding.avatarImage.setOnClickListener(ClickHandler(this, 4))
        binding.coverImage.setOnClickListener(ActionClickListener(this, 5))
        loadProfile()
        loadBanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the user's picture, read again from its file. */
    fun loadProfile() {
        val binding = binding ?: return
        GlideLoader.with(requireContext())
            .asImage()
            .load(ImageFiles.userImageFile())
            .fileSignature(ImageFiles.userImageFile())
            .into(binding.avatarImage)
    }

    /** Shows the home banner, read again from its file. */
    fun loadBanner() {
        val binding = binding ?: return
        GlideLoader.with(requireContext())
            .asImage()
            .load(ImageFiles.bannerImageFile())
            .bannerOptions(requireContext(), ImageFiles.bannerImageFile())
            .into(binding.coverImage)
    }

    private fun saveImage(uri: Uri, file: java.io.File) {
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
    }

    companion object {
        /**
         * A choice in the banner's dialog (image_settings_options): 0 picks a new picture, 1
         * removes the current one.
         */
        @JvmStatic
        fun onDialogClick(fragment: UserInfoFragment, which: Int) {
            when (which) {
                0 -> fragment.pickBanner.launch("image/*")
                1 -> {
                    ImageFiles.bannerImageFile().delete()
                    fragment.loadBanner()
                }
            }
        }
    }
}
