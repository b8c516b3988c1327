/*
 * Shows a dialog that asks for media or storage permission, with a native ad below. Where the OS
 * supports it, it also offers the nearby permission. onCreateView inflates the layout, checks that
 * each required child exists, wraps the children in the binding and picks the permission set for
 * the running Android version. onViewCreated wires the row clicks. onResume runs again after the
 * user returns from a system prompt or settings; it reloads the ad and redraws each switch from
 * the live grant state. The permission result goes to DialogCallback, and the dialog itself holds
 * no grant state.
 */
package code.name.monkey.retromusic.dialogs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.callbacks.DialogCallback
import code.name.monkey.retromusic.activities.ClickHandler
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.ads.TemplateView
import code.name.monkey.retromusic.extensions.hide
import code.name.monkey.retromusic.extensions.setOnSafeClickListener
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import app.ui.binding.AdTemplateBinding
import permission.PermissionHelper
import app.version.AndroidVersion
import app.views.ViewBindingUtils
import ads2.AdsUtils

class DialogPermission : DialogFragment() {
    /**
     * Assigned in onCreateView, so onViewCreated and onResume may use it but nothing that runs
     * earlier may.
     */
    lateinit var binding: AdTemplateBinding
    /**
     * Chosen per OS version in onCreateView and passed whole to the launcher on every tap.
     */
    lateinit var permissions: Array<String>


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog subclass whose back handler does nothing, so Back never closes this
        // dialog.
        return BackBlockingDialog(requireActivity(), theme)
    }

    /**
     * Registered when the fragment is constructed, because the Activity Result API needs
     * registration before the fragment is started. The map of granted results is delivered to
     * DialogCallback.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        DialogCallback(this) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_dialog_permission, container, false)

        // Fails when a required child view is missing from the layout
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val btnSwitchNearby = ViewBindingUtils.findChildViewById<View>(R.id.btnSwitchNearby, view) as ImageView?
            ?: missingView(R.id.btnSwitchNearby)
        val btnSwitchStorage = ViewBindingUtils.findChildViewById<View>(R.id.btnSwitchStorage, view) as ImageView?
            ?: missingView(R.id.btnSwitchStorage)
        val itemNearbyPermission = ViewBindingUtils.findChildViewById<View>(R.id.itemNearbyPermission, view) as RelativeLayout?
            ?: missingView(R.id.itemNearbyPermission)
        val itemStoragePermission = ViewBindingUtils.findChildViewById<View>(R.id.itemStoragePermission, view) as RelativeLayout?
            ?: missingView(R.id.itemStoragePermission)
        // Looked up only to confirm it exists; the binding is not given this view.
        ViewBindingUtils.findChildViewById<View>(R.id.iv_permission, view) as ShapeableImageView?
            ?: missingView(R.id.iv_permission)
        ViewBindingUtils.findChildViewById<View>(R.id.iv_permission_1, view) as ShapeableImageView?
            ?: missingView(R.id.iv_permission_1)
        val lottieHand = ViewBindingUtils.findChildViewById<View>(R.id.lottieHand, view) as LottieAnimationView?
            ?: missingView(R.id.lottieHand)
        val myTemplate = ViewBindingUtils.findChildViewById<View>(R.id.myTemplate, view) as TemplateView?
            ?: missingView(R.id.myTemplate)
        ViewBindingUtils.findChildViewById<View>(R.id.tvDescription, view) as TextView?
            ?: missingView(R.id.tvDescription)
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = AdTemplateBinding(
            view as ConstraintLayout,
            btnSwitchNearby,
            btnSwitchStorage,
            itemNearbyPermission,
            itemStoragePermission,
            lottieHand,
            myTemplate
        )
        // Where granular media permissions apply, all three media types are requested. Otherwise
        // it asks for read storage, plus write storage only where scoped storage is unsupported.
        // So a device without scoped storage asks for two permissions, a scoped-storage device for
        // one and a media-permission device for three.
        permissions = if (AndroidVersion.supportsMediaPermissions()) {
            arrayOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            val list = mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (!AndroidVersion.supportsScopedStorage()) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            list.toTypedArray()
        }
        // The dialog already exists here, built by onCreateDialog, so this keeps taps outside it
        // from closing it.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    class BackBlockingDialog(activity: FragmentActivity, theme: Int) :
        Dialog(activity, theme) {
        @SuppressLint("MissingSuperCall")
        override fun onBackPressed() {
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("1111122221", "onResume: ")
        // Skips the work while the fragment is detached or being removed, since requireContext and
        // the ad load need a live attachment.
        if (!isAdded || isRemoving) {
            return
        }

        AdsUtils.loadNativeAd(
            requireContext(),
            binding.templateView,
            R.string.music_native_permission_id,
            AdState.isShowNativePermissionAds
        )

        // The switch icons mirror the current grant each time the dialog resumes. A permission
        // granted in the system prompt or in settings therefore shows as on when the user comes
        // back.
        if (PermissionHelper.from(requireContext()).isStorageGranted()) {
            binding.imageSecond.setImageResource(R.drawable.ic_switch_on)
        } else {
            binding.imageSecond.setImageResource(R.drawable.ic_switch_off)
        }

        // On versions without the nearby permission, its whole row is hidden rather than shown as
        // off.
        if (AndroidVersion.supportsNearbyPermission()) {
            if (PermissionHelper.from(requireContext()).isNearbyGranted()) {
                binding.imageFirst.setImageResource(R.drawable.ic_switch_on)
            } else {
                binding.imageFirst.setImageResource(R.drawable.ic_switch_off)
            }
        } else {
            binding.layoutFirst.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the window background so only the layout's own shape shows; the dialog's window
        // exists by onStart.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping this row hides the lottie animation and requests the whole version-specific set
        // at once. The outcome reaches DialogCallback, and onResume then redraws the switches.
        binding.layoutSecond.setOnSafeClickListener {
            binding.lottieView.hide()
            permissionLauncher.launch(permissions)
        }
        binding.layoutFirst.setOnClickListener(ClickHandler(this, 3))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        l_2.l(this, 90)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Shows only when the fragment is not yet added and its dialog is not already visible.
        // Repeated calls while it is up are ignored instead of failing with an already-added
        // error.
        val iss = dialog?.isShowing ?: false
        if (!isAdded) {
            if (!iss) {
                super.show(manager, tag)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
