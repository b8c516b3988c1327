/*
 * A navigation row that inflates layout_item_nav and fails fast if any of its three children is
 * missing. It then fills those children from XML attributes read through AppHelpers.navAttrs: an
 * optional icon, a title, and a flag for the ads badge.
 */
package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.support.AppHelpers
import com.lutech.musicplayer.R

class ItemNav(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {


    init {
        // The layout is inflated with attachToRoot false and then added, so the child lookups
        // below search the inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_item_nav, this, false)
        addView(view)

        // A missing child throws a NullPointerException that names its resource id, so a layout
        // change surfaces as soon as the view is built.
        val ivAdsView: View? = view.findViewById(R.id.ivAds)
        if (ivAdsView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.ivAds
                )
            )
        }
        val ivAds: ImageView = ivAdsView as ImageView
        val ivIconView: View? = view.findViewById(R.id.ivIcon)
        if (ivIconView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.ivIcon
                )
            )
        }
        val ivIcon: ImageView = ivIconView as ImageView
        val tvTitleView: View? = view.findViewById(R.id.tvTitle)
        if (tvTitleView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.tvTitle
                )
            )
        }
        val tvTitle: TextView = tvTitleView as TextView


        // The zeros mean no default style attribute or style resource is consulted. Only the
        // attributes written in XML are read.
        val attrs = context.obtainStyledAttributes(
            attributeSet,
            AppHelpers.navAttrs, 0, 0
        )

        // index 1: icon, 2: title, 0: ads badge flag
        if(attrs.hasValue(1)){
            // Without an icon attribute, the layout's own drawable is kept.
            ivIcon.setImageDrawable(
                attrs.getDrawable(
                1
            ))
        }

        // The selected state is what lets a marquee title scroll. If no title attribute is set,
        // getText returns null and the text ends up empty.
        tvTitle.isSelected = true
        tvTitle.text = attrs.getText(2)

        // The badge defaults to GONE, so it takes no space unless the flag is true.
        ivAds.visibility = if(attrs.getBoolean(
            0,
            false
        )) View.VISIBLE else View.GONE

        // The TypedArray must be recycled after the last read and must not be used afterwards.
        attrs.recycle()
    }
}
