package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import coil.load
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceGenericView
import com.google.android.material.imageview.ShapeableImageView

class ReferenceGenericAdapterDelegate(
    val onItemClick: (ReferenceGenericView) -> Unit,
    val onDeleteClick: (ReferenceGenericView) -> Unit,
) : DelegateAdapter<ReferenceGenericView, ReferenceGenericAdapterDelegate.ViewHolder>(ReferenceGenericView::class.java) {

    /**
     * Views are looked up as deleteBt, imageResourceIv, labelTv, then shadowMask; the binding
     * names the first view that is absent. shadowMask must exist in the layout but is not used.
     */
    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemReferenceGenericBinding.inflate(LayoutInflater.from(group.context), group, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(item: ReferenceGenericView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val referenceGenericView = item
        val binding: ItemReferenceGenericBinding = holder.binding
        val labelTv = binding.labelTv
        val comment = binding.imageResourceIv
        // The prefix and label are joined with no separator.
        labelTv.setText(referenceGenericView.prefix + referenceGenericView.label)
        val thumbnailUrl = referenceGenericView.thumbnailUrl
        // A null or empty URL clears the image, so a recycled holder doesn't show the previous
        // item's thumbnail.
        if (thumbnailUrl != null && thumbnailUrl.isNotEmpty()) {
            comment.load(referenceGenericView.thumbnailUrl)
        } else {
            comment.setImageDrawable(null)
        }
        val deleteBt = binding.deleteBt
        // Listeners are set again on every bind so that clicks carry the item currently bound. The
        // delete button and the row each get their own listener.
        deleteBt.setOnClickListener { onDeleteClick(referenceGenericView) }
        val root = binding.root
        root.setOnClickListener { onItemClick(referenceGenericView) }
    }
    /**
     * Being inner, each holder keeps a reference to its delegate.
     */
    inner class ViewHolder(itemBinding: ItemReferenceGenericBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemReferenceGenericBinding = itemBinding
    }

}
