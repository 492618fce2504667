/*
 * Shows a no-results message in a list. The adapter inflates the search no-results layout and
 * keeps the parent's resources in the holder. On bind it sets the text from the item's string
 * resource id.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class TextDelegateAdapter : DelegateAdapter<NoResultsView, TextDelegateAdapter.TextViewHolder>(NoResultsView::class.java) {
    override fun bindViewHolder(item: NoResultsView, viewHolder: TextViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(viewHolder.binding) {
            // Ids of zero or below are skipped, so the view keeps whatever text it already had;
            // for example, 0 leaves it untouched.
            item.messageId.takeIf { it > 0 }?.let {
                noResultText.text = viewHolder.resources.getString(it)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TextViewHolder(
        SearchNoResultBinding.inflate(LayoutInflater.from(parent.context), parent),
        parent.resources
    )

    inner class TextViewHolder(
        val binding: SearchNoResultBinding,
        val resources: Resources
    ) : RecyclerView.ViewHolder(binding.root)
}
