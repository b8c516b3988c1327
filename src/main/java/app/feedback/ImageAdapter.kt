/*
 * Shows a list of image URIs in a RecyclerView and lets the user delete them. Each row is inflated
 * from layout_item_image and wrapped in a TwoImageBinding. Glide loads the URI into one image
 * view, and a tap on the other removes that URI and refreshes the whole adapter. The adapter edits
 * the caller's own ArrayList in place, so anything else holding that list sees the removals.
 */
package app.feedback

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoImageBinding
import com.bumptech.glide.Glide
import com.lutech.musicplayer.R
import androidx.viewbinding.ViewBindings

class ImageAdapter(
    val context: Context,
    @JvmField val imageUris: ArrayList<Uri>,
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    override fun getItemCount(): Int {
        return imageUris.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_item_image, parent, false)
        // missingId always names the view being looked up next, so the exception reports the first
        // required view that is absent: ivDelete first, then ivImage.
        var missingId = R.id.ivDelete
        val deleteView = ViewBindings.findChildViewById(view, R.id.ivDelete) as ImageView?
        if (deleteView != null) {
            missingId = R.id.ivImage
            val imageView = ViewBindings.findChildViewById(view, R.id.ivImage) as ImageView?
            if (imageView != null) {
                val binding = TwoImageBinding(view as ConstraintLayout, deleteView, imageView)
                return ImageViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageUri = imageUris[position]
        holder.binding.apply {
            // The placeholder is shown while the URI loads.
            Glide.with(context)
                .load(imageUri)
                .placeholder(
                    R.drawable.ic_add_image
                )
                .into(secondImage)

            firstImage.setOnClickListener {
                // The lambda captures the URI rather than the position, so after earlier rows are
                // removed a tap still deletes the right image.
                deletePhoto(imageUri)

            }
        }


    }

    inner class ImageViewHolder(val binding: TwoImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun deletePhoto(imageUri: Uri?) {
        /**
         * Removes only the first element equal to the URI, so a duplicate URI stays in the list. A
         * URI not in the list is a no-op, but the refresh still runs. notifyDataSetChanged rebinds
         * every row because later positions shift.
         */
        imageUris.remove(imageUri)
        notifyDataSetChanged()
    }

}
