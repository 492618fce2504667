/*
 * Shows each ProjectInfo as a folder row in a RecyclerView, as one delegate of a delegate adapter.
 * createViewHolder inflates the row layout and builds the binding by hand, checking both required
 * child views first. bindViewHolder then writes the name and sends row clicks to onFolderClick.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class FolderDelegateAdapter(
    val onFolderClick: (ProjectInfo) -> Unit,
) : DelegateAdapter<ProjectInfo, FolderDelegateAdapter.FolderViewHolder>(ProjectInfo::class.java) {

    inner class FolderViewHolder(val binding: ItemFolderDirectoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        val view = ViewInflater.inflate(parent, R.layout.item_folder_directory, parent, false)
        // Tracks which required view is reported when binding fails
        var missingId = R.id.folderIcon
        if (ViewFinder.find(R.id.folderIcon, view) as ImageView? != null) {
            // This line is reached only when the icon was found, so a later failure names the text
            // view and not the icon.
            missingId = R.id.folderNameTv
            val folderNameTv = ViewFinder.find(R.id.folderNameTv, view) as TextView?
            if (folderNameTv != null) {
                // The inflated root must be a ConstraintLayout, or this cast fails.
                val binding = ItemFolderDirectoryBinding(view as ConstraintLayout, folderNameTv)
                return FolderViewHolder(binding = binding)
            }
        }
        /**
         * This runs only when one of the two lookups returned null, and the message names the
         * first view that was not found.
         */
        CommonHelpers.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun bindViewHolder(item: ProjectInfo, holder: FolderViewHolder, payloads: MutableList<Any>) {
        with(holder.binding) {
            folderNameTv.text = item.name
            // Each bind sets a new listener, so a recycled row reports the item it currently
            // shows.
            root.setOnClickListener {
                onFolderClick(item)

            }
        }
    }
}
