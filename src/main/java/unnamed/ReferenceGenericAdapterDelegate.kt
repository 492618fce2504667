package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceGenericView
import com.google.android.material.imageview.ShapeableImageView

class ReferenceGenericAdapterDelegate(
    val onItemClick: (ReferenceGenericView) -> Unit,
    val onDeleteClick: (ReferenceGenericView) -> Unit,
) : DelegateAdapter(ReferenceGenericView::class.java) {

    /**
     * Views are looked up as deleteBt, imageResourceIv, labelTv, then shadowMask. missingId
     * follows the current lookup, so the error names the first view that is absent.
     */
    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val inflateView =
            ObjectFactory.inflateView(group, R.layout.item_reference_generic, group, false)
        val constraintLayout = inflateView as ConstraintLayout
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.deleteBt
        val barrier = ViewLookup.findChildViewById(R.id.deleteBt, inflateView) as ImageView?
        if (barrier != null) {
            missingId = R.id.imageResourceIv
            val imageResourceIv = ViewLookup.findChildViewById(R.id.imageResourceIv, inflateView) as ShapeableImageView?
            if (imageResourceIv != null) {
                missingId = R.id.labelTv
                val imageView = ViewLookup.findChildViewById(R.id.labelTv, inflateView) as TextView?
                if (imageView != null) {
                    missingId = R.id.shadowMask
                    // shadowMask must exist in the layout, but it is not kept in the binding.
                    val constraintAnchor = ViewLookup.findChildViewById(R.id.shadowMask, inflateView) as ShapeableImageView?
                    if (constraintAnchor != null) {
                        val binding = StyleSelectBinding(constraintLayout, barrier, imageResourceIv, imageView)
                        return ViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        WindowInsetsHandler.throwNullPointer("Missing required view with ID: " + inflateView.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val referenceGenericView = item as ReferenceGenericView
        val binding: StyleSelectBinding = (holder as ViewHolder).binding
        val labelTv = binding.labelTv as TextView
        val comment = binding.imageResourceIv as ShapeableImageView
        // The prefix and label are joined with no separator.
        labelTv.setText(referenceGenericView.prefix + referenceGenericView.label)
        val thumbnailUrl = referenceGenericView.thumbnailUrl
        // A null or empty URL clears the image, so a recycled holder doesn't show the previous
        // item's thumbnail.
        if (thumbnailUrl != null && thumbnailUrl.isNotEmpty()) {
            ViewCompositionUtils.createImageViewTarget(comment).load(referenceGenericView.thumbnailUrl)
        } else {
            comment.setImageDrawable(null)
        }
        val deleteBt = binding.deleteBt as ImageView
        // Listeners are set again on every bind so that clicks carry the item currently bound. The
        // delete button and the row each get their own listener.
        deleteBt.setOnClickListener { onDeleteClick(referenceGenericView) }
        val root = binding.root as ConstraintLayout
        root.setOnClickListener { onItemClick(referenceGenericView) }
    }
    /**
     * Being inner, each holder keeps a reference to its delegate.
     */
    inner class ViewHolder(itemBinding: StyleSelectBinding) :
        RecyclerView.ViewHolder(itemBinding.root as ConstraintLayout) {
        val binding: StyleSelectBinding = itemBinding
    }

}
