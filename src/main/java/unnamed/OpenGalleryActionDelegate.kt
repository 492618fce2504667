package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.button.MaterialButton

class OpenGalleryActionDelegate(val callback: (OpenGalleryViewItem) -> Unit) :
    DelegateAdapter<OpenGalleryViewItem, OpenGalleryActionDelegate.OpenGalleryViewHolder>(OpenGalleryViewItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): OpenGalleryViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.open_gallery_action, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.fileSpecsTv
        // fileSpecsTv and takePhotoTitleTv are only checked for presence; the binding keeps just
        // the root and the button.
        if (view.findViewById<TextView>(R.id.fileSpecsTv) != null) {
            missingId = R.id.openGalleryButton
            val openGalleryButton = view.findViewById<MaterialButton>(R.id.openGalleryButton)
            if (openGalleryButton != null) {
                missingId = R.id.takePhotoTitleTv
                if (view.findViewById<TextView>(R.id.takePhotoTitleTv) != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return OpenGalleryViewHolder(
                        LoadingViewBinding(view as ConstraintLayout, openGalleryButton)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        viewItem: OpenGalleryViewItem,
        holder: OpenGalleryViewHolder,
        payloads: MutableList<Any>
    ) = with(holder.binding) {
        // The listener is replaced on every bind so a recycled holder calls back with its current
        // item, not an earlier one.
        openGalleryButton.setOnClickListener { callback(viewItem) }
    }

    inner class OpenGalleryViewHolder(val binding: LoadingViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
