package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One folder row: its icon and name; a tap hands the folder to [onFolderClick]. */
class FolderDelegate(
    private val onFolderClick: (FolderView) -> Unit,
) : DelegateAdapter<FolderView, FolderDelegate.ViewHolder>(FolderView::class.java) {

    class ViewHolder(val binding: ItemFolderDirectoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemFolderDirectoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: FolderView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.binding.folderNameTv.text = model.name
        holder.binding.root.setOnClickListener { onFolderClick(model) }
    }
}
