/*
 * Renders OpenGalleryActionItem rows for a delegating RecyclerView adapter. createViewHolder
 * inflates the open_gallery_action layout and checks that its required child views exist. It then
 * wraps the root and button in a binding held by the view holder. bindViewHolder later sends
 * button clicks to the listener, passing the bound item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.button.MaterialButton

class OpenGalleryAdapterDelegate(
    val listener: OpenGalleryClickListener
) : DelegateAdapter<OpenGalleryActionItem, OpenGalleryAdapterDelegate.OpenGalleryViewHolder>(OpenGalleryActionItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): OpenGalleryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.open_gallery_action, parent, false)
        // missingId follows the check in progress: each lookup that succeeds moves it to the next
        // required ID. The exception below therefore names the first view that is absent.
        var missingId = R.id.fileSpecsTv
        if ((ViewBindingUtils.findChildViewById(R.id.fileSpecsTv, view) as TextView?) != null) {
            missingId = R.id.openGalleryButton
            val button = ViewBindingUtils.findChildViewById(R.id.openGalleryButton, view) as MaterialButton?
            if (button != null) {
                missingId = R.id.takePhotoTitleTv
                if ((ViewBindingUtils.findChildViewById(R.id.takePhotoTitleTv, view) as TextView?) != null) {
                    // Only a ConstraintLayout root is accepted; any other root type throws
                    // ClassCastException here.
                    val layout = view as ConstraintLayout
                    return OpenGalleryViewHolder(OpenGalleryActionBinding(layout, button))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(model: OpenGalleryActionItem, holder: OpenGalleryViewHolder, payloads: List<Any>) {
        // Each bind replaces the previous click listener, so a recycled holder reports the item it
        // currently shows. Payloads are not used.
        holder.binding.openGalleryButton.setOnClickListener {
            listener.onOpenGalleryClicked(model)
        }
    }

    inner class OpenGalleryViewHolder(val binding: OpenGalleryActionBinding) : RecyclerView.ViewHolder(binding.root)
}
