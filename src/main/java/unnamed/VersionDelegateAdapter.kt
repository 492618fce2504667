package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The reload row of the suggestions list, with the message it shows. */
data class SuggestionsVersionItem(val messageRes: Int) : DelegateAdapterItem {
    override fun id(): Any = messageRes
    override fun content(): Any = this
}

/** A row of the suggestions list asking to load them again; a tap calls [onClick]. */
class VersionDelegateAdapter(
    private val onClick: () -> Unit,
) : DelegateAdapter<SuggestionsVersionItem, SuggestionRowHolder>(SuggestionsVersionItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SuggestionRowHolder.create(parent, 0)

    override fun bindViewHolder(model: SuggestionsVersionItem, holder: SuggestionRowHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.text.setText(model.messageRes)
        holder.text.setOnClickListener { onClick() }
    }
}
