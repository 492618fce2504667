/*
 * RecyclerView adapter that shows each reference image with its label and forwards row taps to
 * listener. Rows are inflated from ReferenceItemBinding and filled from images at the bound
 * position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import com.google.android.material.imageview.ShapeableImageView

class ReferenceImageAdapter(
    var images: List<ReferenceImageView>,
    val listener: ReferenceListHandler
) : RecyclerView.Adapter<ReferenceImageAdapter.ReferenceImageViewHolder>() {

    inner class ReferenceImageViewHolder(val binding: ReferenceItemBinding) :
        RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ReferenceImageViewHolder, position: Int) {
        val imageView = images[position]
        holder.binding.apply {
            ImageLoader.with(image as ShapeableImageView).load(imageView.imageUri)
            (label as TextView).text = imageView.label

            // The click listener is replaced on every bind, so a recycled row reports only the
            // ReferenceImageView it now shows.
            holder.itemView.setOnClickListener { listener.onReferenceClick(imageView) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferenceImageViewHolder =
        ReferenceImageViewHolder(ReferenceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

}
