/*
 * A permission row that inflates item_permission directly into itself and checks each required
 * child. It wraps the children in a DetailHeaderBinding and fills texts, button label, icon and
 * mode from XML attributes read through AppHelpers.permissionAttrs. The showIcon flag picks which
 * of the two buttons is visible and which tint setGranted applies. Callers wire both buttons with
 * setButtonClick and mark the row with setGranted once the permission is given.
 */
package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.support.AppHelpers
import app.ui.binding.DetailHeaderBinding
import com.lutech.musicplayer.R

class PermissionItem(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned once in init, before any public method can run.
     */
    private var binding: DetailHeaderBinding

    /**
     * Read from XML in init, and setShowIcon can change it later. It decides the visible button
     * and the tint used by setGranted.
     */
    private var showIcon: Boolean = true

    init {
        // Passing this as the root attaches the layout's children to this view, so the lookups
        // below call findViewById on this view itself.
        LayoutInflater.from(context).inflate(R.layout.item_permission, this)
        val buttonView: View? = findViewById(R.id.button)
        if (buttonView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    R.id.button
                )
            )
        }
        val playButton: MaterialButton? = buttonView as MaterialButton
        val buttonNewView: View? = findViewById(R.id.buttonNew)
        if (buttonNewView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    R.id.buttonNew
                )
            )
        }

        val actionButton: AppCompatButton? = buttonNewView as AppCompatButton
        val checkImageView: View? = findViewById(R.id.checkImage)
        if (checkImageView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    R.id.checkImage
                )
            )
        }
        val iconImage: AppCompatImageView? = checkImageView as AppCompatImageView
        val frButtonView: View? = findViewById(R.id.frButton)
        if (frButtonView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    R.id.frButton
                )
            )
        }
        val layoutButton: FrameLayout? = frButtonView as FrameLayout
        // guideline_front_margin is only checked for presence and is not stored in the binding.
        val guidelineView: View? = findViewById(R.id.guideline_front_margin)
        if (guidelineView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    R.id.guideline_front_margin
                )
            )
        }
        val numberView: View? = findViewById(R.id.number)
        if (numberView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    R.id.number
                )
            )
        }
        val numberText: MaterialTextView? = numberView as MaterialTextView
        val summaryView: View? = findViewById(R.id.summary)
        if (summaryView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    R.id.summary
                )
            )
        }
        val subtitleText: BaselineGridTextView? = summaryView as BaselineGridTextView
        val titleView: View? = findViewById(R.id.title)
        if (titleView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(
                    R.id.title
                )
            )
        }
        // The binding wraps this view itself as its root, and the !! calls assert the casts above
        // produced views.
        binding = DetailHeaderBinding(
            this,
            playButton!!,
            actionButton!!,
            iconImage!!,
            layoutButton!!,
            numberText!!,
            subtitleText!!,
            (titleView as MaterialTextView)
        )

        // The zeros mean no default style attribute or style resource is consulted. Only the
        // attributes written in XML are read.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            AppHelpers.permissionAttrs, 0, 0
        )

        binding.subtitleText.text = typedArray.getText(
            3
        )
        binding.descriptionText.text = typedArray.getText(
            5
        )

        binding.titleText.text = typedArray.getText(
            4
        )

        // Both buttons take their label from index 0, so whichever one is shown has the same
        // label.
        binding.playButton.text = typedArray.getText(
            0
        )
        binding.actionButton.text = typedArray.getText(
            0
        )

        // The default of true shows playButton and hides actionButton when the XML leaves this
        // flag unset.
        showIcon = typedArray.getBoolean(
            2,
            true
        )

        // only one of the two buttons is shown, depending on showIcon
        binding.actionButton.isGone = showIcon
        binding.playButton.isVisible = showIcon

        // The icon defaults to ic_album when index 1 is unset. It is set even when playButton ends
        // up hidden.
        binding.playButton.setIconResource(typedArray.getResourceId(
            1,
             R.drawable.ic_album
        ))

        typedArray.recycle()

    }

    /**
     * The same callback goes on both buttons, so it fires from whichever one is visible.
     */
    fun setButtonClick(callBack: () -> Unit) {
        binding.playButton.setOnClickListener { callBack() }

        binding.actionButton.setOnClickListener { callBack() }
    }

    /**
     * Only the granted case changes the view: the check image is shown and tinted purple when
     * showIcon is true and red otherwise. Passing false leaves the current state as it is.
     */
    fun setGranted(isGranted: Boolean) {
        if (isGranted) {
            binding.iconImage.isVisible = true
            if(showIcon){
                binding.iconImage.setColorFilter(getColor(context, R.color.md_deep_purple_A200))
            }else{
                binding.iconImage.setColorFilter(getColor(context, R.color.color_red))
            }
        }
    }

    /**
     * Writes to titleText, which replaces the text set from index 4 in init.
     */
    fun setNumber(index: String) {
        binding.titleText.text = index
    }

    /**
     * Only stores the flag. Button visibility was set in init and is not touched here, but later
     * setGranted calls read the new value for their tint.
     */
    fun setShowIcon(showIcon: Boolean) {
        this.showIcon = showIcon
    }
}
