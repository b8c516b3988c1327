/*
 * Builds the home header by inflating one of two layouts, chosen by the toggle_home_banner
 * preference. It checks that each required child exists and wraps the children in a binding. With
 * the preference off, it inflates user_image_layout into a TrackInfoBinding. With the preference
 * on, or in the layout editor, it inflates banner_image_layout into a SongItemBinding. The public
 * getters reread the same preference on every access to decide which binding to read, so they
 * expect the preference to hold the value it had when this view was built.
 */
package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SongItemBinding
import app.ui.binding.TrackInfoBinding
import com.google.android.material.textview.MaterialTextView
import com.lutech.musicplayer.R
import util.PreferenceUtil

class HomeImageLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Set only on the user image path and stays null otherwise.
     */
    private var userBinding: TrackInfoBinding? = null
    /**
     * Set only on the banner path and stays null otherwise.
     */
    private var bannerBinding: SongItemBinding? = null

    /**
     * Returns null when the banner is off, because only the banner binding holds a thumbnail.
     */
    val bannerImage: ImageView?
        get() = if(PreferenceUtil.preferences.getBoolean("toggle_home_banner", false)) bannerBinding!!.thumbnail else null

    /**
     * Reads titleText from whichever binding matches the current preference value.
     */
    val titleWelcome: TextView
        get() = if(PreferenceUtil.preferences.getBoolean("toggle_home_banner", false)) bannerBinding?.titleText!! else userBinding?.titleText!!

    /**
     * Reads artwork from whichever binding matches the current preference value.
     */
    val userImage: ImageView
        get() = if(PreferenceUtil.preferences.getBoolean("toggle_home_banner", false)) bannerBinding?.artwork!! else userBinding?.artwork!!

    init {
        // In the layout editor, isInEditMode short-circuits the check, so the preference is never
        // read and the banner layout is used.
        if (!isInEditMode && !PreferenceUtil.preferences.getBoolean("toggle_home_banner", false)) {
            // The layout is inflated with attachToRoot false and then added explicitly, so the
            // binding wraps the inflated root rather than this FrameLayout.
            val view = LayoutInflater.from(context).inflate(R.layout.user_image_layout, this, false)
            addView(view)
            // R.id.text is only checked for presence and is not kept in the binding. Any missing
            // child throws a NullPointerException naming its resource id.
            view.findViewById<MaterialTextView>(R.id.text) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.text)
                )
            )
            val titleWelcomeView: View? = view.findViewById(R.id.titleWelcome)
            if (titleWelcomeView == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.titleWelcome
                        )
                    )
                )
            }
            val titleWelcome = titleWelcomeView as MaterialTextView
            val userImageView: View? = view.findViewById(R.id.userImage)
            if (userImageView == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.userImage
                        )
                    )
                )
            }
            // The inflated root must be a ConstraintLayout and userImage must be a
            // RetroShapeableImageView, or these casts throw.
            userBinding = TrackInfoBinding((view as ConstraintLayout?)!!,  titleWelcome, userImageView as RetroShapeableImageView)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.banner_image_layout, this, false)
            addView(view)
            val bannerImageView: View? = view.findViewById(R.id.bannerImage)
            if (bannerImageView == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.bannerImage
                        )
                    )
                )
            }
            val bannerImage: AppCompatImageView = bannerImageView as AppCompatImageView
            // imageContainer and text are only checked for presence here. Neither is passed to
            // SongItemBinding.
            val imageContainerView: View? = view.findViewById(R.id.imageContainer)
            if (imageContainerView == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.imageContainer
                        )
                    )
                )
            }
            val textView: View? = view.findViewById(R.id.text)
            if (textView == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.text)
                    )
                )
            }
            val titleWelcomeView: View? = view.findViewById(R.id.titleWelcome)
            if (titleWelcomeView == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.titleWelcome
                        )
                    )
                )
            }
            val titleWelcome = titleWelcomeView as MaterialTextView
            val userImageView: View? = view.findViewById(R.id.userImage)
            if (userImageView == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.userImage
                        )
                    )
                )
            }
            // The banner binding keeps the root, the banner image, the title and the user image.
            // It needs the same cast types as the user path.
            bannerBinding = SongItemBinding(((view as ConstraintLayout?)!!), bannerImage,  titleWelcome, userImageView as RetroShapeableImageView)


        }
    }


}
