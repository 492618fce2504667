package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class TextDelegateAdapter : DelegateAdapter(NoResultsItem::class.java) {
    override fun bindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        item as NoResultsItem
        viewHolder as TextViewHolder
        with(viewHolder.binding) {
            // A messageId of 0 or below names no string resource, so the existing text is left
            // unchanged.
            item.messageId.takeIf { it > 0 }?.let {
                textView.text = viewHolder.resources.getString(it)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TextViewHolder(
        DeleteHolder.inflate(LayoutInflater.from(parent.context), parent),
        parent.resources
    )

    /**
     * Keeps the parent's resources so binding can resolve messageId without a context.
     */
    inner class TextViewHolder(
        val binding: DeleteHolder,
        val resources: Resources
    ) : RecyclerView.ViewHolder(binding.root)
}
