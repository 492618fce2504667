/*
 * Renders rows of a folder tree for a delegate-based RecyclerView adapter that handles
 * FolderTreeItem entries. Each row is indented by its depth and shows an expand arrow only for
 * folders with children. Projects get a gradient colour swatch in place of the folder icon. Clicks
 * on the row, the arrow and the optional create-folder button go to the callbacks passed to the
 * constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FolderTreeAdapter(
    val onFolderClick: (FolderTreeItem) -> Unit,
    val onExpandClick: (FolderTreeItem) -> Unit,
    val onCreateFolderClick: ((FolderTreeItem) -> Unit)?
) : DelegateAdapter<FolderTreeItem, FolderTreeAdapter.FolderViewHolder>(
    FolderTreeItem::class.java
) {
    inner class FolderViewHolder(val binding: FolderTreeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per view holder, so binding does not query resources each time; the indent is
         * depth times this value, so depth 3 with a 16 px dimension gives 48 px.
         */
        val indentPx: Int = binding.root.context.resources.getDimensionPixelSize(
            R.dimen.folder_tree_indent_per_level
        )
    }

    override fun createViewHolder(parent: ViewGroup): FolderViewHolder =
        FolderViewHolder(
            FolderTreeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(item: FolderTreeItem, holder: FolderViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val folder = item.folder
        val depth = item.depth

        with(holder.binding) {
            // The params are assigned back so the view takes the new width; depth 0 gives zero
            // width, so root folders sit at the start.
            val layoutParams = indentSpace.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = depth * holder.indentPx
            indentSpace.layoutParams = layoutParams

            if (item.hasChildren) {
                expandArrowIv.visibility = View.VISIBLE
                expandArrowIv.rotation = if (item.isExpanded) 0f else -90f
            } else {
                // INVISIBLE rather than GONE keeps the arrow's space, so the rest of the row does
                // not shift for leaf folders.
                expandArrowIv.visibility = View.INVISIBLE
            }

            if (folder.type == ProjectType.PROJECT || folder.type == ProjectType.PROJECT_DEFAULT) {
                folderIconIv.visibility = View.INVISIBLE
                colorIndicatorView.visibility = View.VISIBLE
                // The gradient is chosen from the project type and the reference, with the name
                // passed as the secondary input.
                colorIndicatorView.background = GradientPalettes.gradientForKey(
                    projectType = folder.type,
                    key = folder.reference,
                    secondary = folder.name
                )
            } else {
                folderIconIv.visibility = View.VISIBLE
                colorIndicatorView.visibility = View.GONE
            }

            // Show shared icon for projects shared with users or open by public link
            if (folder.shared || folder.isPublic) {
                sharedIconIv.visibility = View.VISIBLE
            } else {
                sharedIconIv.visibility = View.GONE
            }

            folderNameTv.text = folder.name
            selectedCheckIv.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // Without a create callback the button is hidden, so the null-safe invoke below is
            // never reached from a tap.
            createFolderBtn.visibility = if (onCreateFolderClick != null) View.VISIBLE else View.GONE

            // Listeners are set again on every bind because holders are recycled, and each one
            // captures the item currently bound.
            root.setOnClickListener { onFolderClick(item) }
            expandArrowIv.setOnClickListener { onExpandClick(item) }
            createFolderBtn.setOnClickListener { onCreateFolderClick?.invoke(item) }
        }
    }
}
