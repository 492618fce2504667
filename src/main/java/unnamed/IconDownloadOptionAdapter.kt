package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * Binds IconDownloadOptionView rows. The row click and the label depend on the item's format, size
 * and access level.
 */
class IconDownloadOptionAdapter(val listener: ListAndPermissionAction) :
    DelegateAdapter(IconDownloadOptionView::class.java) {

    inner class ViewHolder(val binding: StyleSelectBinding) :
        RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    override fun bindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = item as IconDownloadOptionView
        val v = viewHolder as ViewHolder
        val access = view.resourceContentAccess
        val binding = v.binding
        /**
         * If iconSizes is null, the size falls back to 0, so the label reads "PNG-0PX".
         */
        val sizeNumber = view.iconSizes?.pixelSize() ?: 0
        /**
         * An SVG item shows "SVG" whatever its size. Any other format is labelled as PNG, e.g.
         * pixelSize 512 gives "PNG-512PX".
         */
        val sizeText = if (view.format == ImageFormat.SVG) "SVG" else "PNG-${sizeNumber}PX"
        (binding.third as TextView).text = sizeText
        val downloadFab = binding.second as ImageView
        val root = binding.root as ConstraintLayout
        /**
         * The download button dispatches action 8 for every access level. Only the row click and
         * the icon differ per access.
         */
        downloadFab.setOnClickListener { listener.invoke(view) }
        /**
         * Exhaustive over the three access levels, so each bind sets both the icon and the row
         * listener. A recycled holder keeps no stale state from an earlier item.
         */
        when (access) {
            ResourceContentAccess.FREE,
            ResourceContentAccess.UNLOCKED -> {
                downloadFab.setImageResource(R.drawable.ic_download)
                // The row click downloads, like the button (the merged id here was another screen's back press).
                root.setOnClickListener { listener.invoke(view) }
            }
            ResourceContentAccess.LOCKED -> {
                // Inside the LOCKED branch this always resolves to the crown icon.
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
        val view = LayoutInflation.inflate(parent, R.layout.icon_download_option, parent, false)
        // Id of the child view checked last, reported if it is missing
        var id = R.id.divider
        // Children are looked up in the order divider, downloadFab, iconOptionFileTv. The first
        // one missing stops the chain and is the one reported.
        val divider = ViewFinder.findChildViewById(R.id.divider, view)
        if (divider != null) {
            id = R.id.downloadFab
            val downloadFab = ViewFinder.findChildViewById(R.id.downloadFab, view) as ImageView?
            if (downloadFab != null) {
                id = R.id.iconOptionFileTv
                val fileTv = ViewFinder.findChildViewById(R.id.iconOptionFileTv, view) as TextView?
                if (fileTv != null) {
                    val layout = view as ConstraintLayout
                    return ViewHolder(StyleSelectBinding(layout, divider, downloadFab, fileTv))
                }
            }
        }
        // Reports the resource name of the missing child so a layout mismatch fails at inflation,
        // not later at bind.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
