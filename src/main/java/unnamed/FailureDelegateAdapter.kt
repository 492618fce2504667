package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The failure row of the suggestions list, with the message it shows. */
data class SuggestionsFailureItem(val messageRes: Int) : DelegateAdapterItem {
    override fun id(): Any = messageRes
    override fun content(): Any = this
}

/** The failure row of the suggestions list: the suggestions could not be had; a tap calls [onClick]. */
class FailureDelegateAdapter(
    private val onClick: () -> Unit,
) : DelegateAdapter<SuggestionsFailureItem, SuggestionRowHolder>(SuggestionsFailureItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SuggestionRowHolder.create(parent, 0)

    override fun bindViewHolder(model: SuggestionsFailureItem, holder: SuggestionRowHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.text.setText(model.messageRes)
        holder.text.setOnClickListener { onClick() }
    }
}
