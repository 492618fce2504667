package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The empty row of the suggestions list, with the message it shows. */
data class SuggestionsEmptyItem(val messageRes: Int) : DelegateAdapterItem {
    override fun id(): Any = messageRes
    override fun content(): Any = this
}

/** The empty row of the suggestions list (no recent search matches); a tap calls [onClick]. */
class EmptyDelegateAdapter(
    private val onClick: () -> Unit,
) : DelegateAdapter<SuggestionsEmptyItem, SuggestionRowHolder>(SuggestionsEmptyItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SuggestionRowHolder.create(parent, 0)

    override fun bindViewHolder(model: SuggestionsEmptyItem, holder: SuggestionRowHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.text.setText(model.messageRes)
        holder.text.setOnClickListener { onClick() }
    }
}
