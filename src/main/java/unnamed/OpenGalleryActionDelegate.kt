/*
 * Supplies a delegate-adapter entry for the open-gallery action row and connects its button to the
 * callback passed in at construction. The adapter picks this delegate for OpenGalleryViewItem by
 * its class. createViewHolder inflates the row with attachToParent false, because RecyclerView
 * attaches holder views itself. bindViewHolder does not read the payloads.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.button.MaterialButton

class OpenGalleryActionDelegate(val callback: (OpenGalleryViewItem) -> Unit) :
    DelegateAdapter<OpenGalleryViewItem, OpenGalleryActionDelegate.OpenGalleryViewHolder>(OpenGalleryViewItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): OpenGalleryViewHolder {
        // fileSpecsTv and takePhotoTitleTv are only checked for presence (the binding names the
        // first missing view); the holder uses the root and the button.
        return OpenGalleryViewHolder(OpenGalleryActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(
        viewItem: OpenGalleryViewItem,
        holder: OpenGalleryViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) = with(holder.binding) {
        // The listener is set again on every bind, so a recycled holder calls back with the item
        // it shows now, not the item it was first bound to.
        openGalleryButton.setOnClickListener { callback(viewItem) }
    }

    inner class OpenGalleryViewHolder(val binding: OpenGalleryActionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
