/*
 * Shows an InboxSectionHeader's title as a single text row inside a delegate adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.textview.MaterialTextView

class InboxSectionHeaderAdapter(modelClass: Class<*>) :
    DelegateAdapter<InboxSectionHeader, InboxSectionHeaderAdapter.ViewHolder>(modelClass) {

    /**
     * The binding root is cast to MaterialTextView, so a layout with any other root type throws
     * here.
     */
    inner class ViewHolder(val binding: RenameSheetBinding) : RecyclerView.ViewHolder(binding.root as MaterialTextView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * Inflated with attachToParent set to false, because the RecyclerView attaches the row
         * itself.
         */
        val binding = RenameSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(model: InboxSectionHeader, viewHolder: ViewHolder, payloads: List<Any>) = with(viewHolder.binding) {
        // Payloads are ignored, so every bind rewrites the whole title.
        tvTitle.text = model.title.asString()
    }
}
