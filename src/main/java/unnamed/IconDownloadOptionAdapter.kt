/*
 * Shows download options for an icon as list rows. createViewHolder inflates icon_download_option
 * and looks up its child views, and bindViewHolder fills the format label and icon. Both the
 * button and the whole row send the bound item to listener for every access level, so only the
 * icon differs between locked and unlocked rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

class IconDownloadOptionAdapter(val listener: (IconDownloadOptionView) -> Unit) :
    DelegateAdapter<IconDownloadOptionView, IconDownloadOptionAdapter.ViewHolder>(IconDownloadOptionView::class.java) {

    /** The row (icon_download_option): its root, divider, download button and format label. */
    inner class ViewHolder(val root: ConstraintLayout, val divider: View, val downloadFab: ImageView, val fileTv: TextView) :
        RecyclerView.ViewHolder(root)

    override fun bindViewHolder(item: IconDownloadOptionView, viewHolder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val view = item
        val access = view.resourceContentAccess
        /**
         * When iconSizes is null the size falls back to 0, so a PNG row reads "PNG-0PX".
         */
        val sizeNumber = view.iconSizes?.pixelSize() ?: 0
        /**
         * For example, a PNG item with pixelSize 512 gives "PNG-512PX", while SVG ignores the
         * size.
         */
        val sizeText = if (view.format == ImageFormat.SVG) "SVG" else "PNG-${sizeNumber}PX"
        viewHolder.fileTv.text = sizeText
        val downloadFab = viewHolder.downloadFab
        val root = viewHolder.root
        /**
         * Listeners are set again on each bind, so a recycled holder drops the previous item's
         * click target.
         */
        downloadFab.setOnClickListener { listener.invoke(view) }
        when (access) {
            ResourceContentAccess.FREE,
            ResourceContentAccess.UNLOCKED -> {
                downloadFab.setImageResource(R.drawable.ic_download)
                // The row click downloads, like the button (the merged id here was another screen's back press).
                root.setOnClickListener { listener.invoke(view) }
            }
            ResourceContentAccess.LOCKED -> {
                // Inside this branch access is always LOCKED, so this picks the crown drawable.
                val locked = when (access) {
                    ResourceContentAccess.FREE,
                    ResourceContentAccess.UNLOCKED -> R.drawable.ic_download
                    ResourceContentAccess.LOCKED -> R.drawable.ic_flat_crown_square
                }
                downloadFab.setImageResource(locked)
                root.setOnClickListener { listener.invoke(view) }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.icon_download_option, parent, false)
        // Id of the child view checked last, reported if it is missing
        var id = R.id.divider
        // id moves forward before each lookup, so the exception names the first child view that is
        // missing.
        val divider = ViewFinder.findChildViewById<View>(R.id.divider, view)
        if (divider != null) {
            id = R.id.downloadFab
            val downloadFab = ViewFinder.findChildViewById<ImageView>(R.id.downloadFab, view)
            if (downloadFab != null) {
                id = R.id.iconOptionFileTv
                val fileTv = ViewFinder.findChildViewById<TextView>(R.id.iconOptionFileTv, view)
                if (fileTv != null) {
                    // The cast needs the layout's root to be a ConstraintLayout and throws
                    // ClassCastException otherwise.
                    val layout = view as ConstraintLayout
                    return ViewHolder(layout, divider, downloadFab, fileTv)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
