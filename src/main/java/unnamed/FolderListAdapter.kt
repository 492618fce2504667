/*
 * Shows a horizontally scrolling row of folders as one delegate-adapter item, switching between a
 * shimmering skeleton, an empty message and the folder list. Each view holder owns an inner
 * CompositeAdapter that renders FolderView entries and forwards taps to this adapter's listener.
 * createViewHolder builds the binding by hand from the inflated layout, and bindViewHolder sets
 * visibility from the item's loading flag and folder list.
 */
package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FolderListAdapter(
    // The screen's folder-tap handler (the merged ProjectsHomeHandler's case 4 opened the folder's
    // content page).
    val listener: (FolderView) -> Unit
) : DelegateAdapter<FolderListItem, FolderListAdapter.DirectoryViewHolder>(FolderListItem::class.java) {

    /**
     * Each row gets one holder, and its inner adapter is created once and reused across binds.
     */
    inner class DirectoryViewHolder(
        val binding: ItemFolderListDirectoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val contentAdapter = CompositeAdapter(
            SparseArray<Any>().apply {
                // A folder tap goes to the screen's listener (MultiActionHandler case 24).
                put(0, FolderDelegate { folderView -> listener.invoke(folderView) })
            }
        )

        init {
            with(binding.foldersRecyclerView) {
                // The layout is horizontal and not reversed, so folders scroll sideways inside the
                // parent list.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = contentAdapter
            }
        }
    }

    override fun bindViewHolder(
        item: FolderListItem,
        viewHolder: DirectoryViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        with(viewHolder.binding){
            val list = item.folders

            // Loading takes precedence over content: while isLoading is true the skeleton shows
            // even if folders are present.
            when {
                item.isLoading -> {
                    foldersSkeleton.visibility = View.VISIBLE
                    foldersSkeleton.startShimmer()
                    foldersRecyclerView.visibility = View.GONE
                    noFoldersTv.visibility = View.GONE
                }
                // An empty folder list after loading stops the shimmer and shows the no-folders
                // text instead.
                list.isEmpty() -> {
                    foldersSkeleton.stopShimmer()
                    foldersSkeleton.visibility = View.GONE
                    foldersRecyclerView.visibility = View.GONE
                    noFoldersTv.visibility = View.VISIBLE
                }
                else -> {
                    foldersSkeleton.stopShimmer()
                    foldersSkeleton.visibility = View.GONE
                    foldersRecyclerView.visibility = View.VISIBLE
                    noFoldersTv.visibility = View.GONE
                    // Only this branch submits to the inner adapter, so in the loading or empty
                    // states it keeps its previous list, hidden.
                    viewHolder.contentAdapter.submitList(list)
                }
            }
        }
    }

    /**
     * Looks up the three required views in order and sets missingId before each lookup, so the
     * exception names the first view that is absent. The root must be a FrameLayout or the cast
     * fails.
     */
    override fun createViewHolder(parent: ViewGroup): DirectoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_folder_list_directory, parent, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var missingId = R.id.foldersRecyclerView
        val foldersRecyclerView = ViewBindingUtils.findChildViewById(R.id.foldersRecyclerView, view) as RecyclerView?
        if (foldersRecyclerView != null) {
            missingId = R.id.foldersSkeleton
            val foldersSkeleton = ViewBindingUtils.findChildViewById(R.id.foldersSkeleton, view) as ShimmerFrameLayout?
            if (foldersSkeleton != null) {
                missingId = R.id.noFoldersTv
                val noFoldersTv = ViewBindingUtils.findChildViewById(R.id.noFoldersTv, view) as TextView?
                if (noFoldersTv != null) {
                    val root = view as FrameLayout
                    return DirectoryViewHolder(ItemFolderListDirectoryBinding(root, foldersRecyclerView, foldersSkeleton, noFoldersTv))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
