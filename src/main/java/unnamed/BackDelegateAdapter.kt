package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The back row of the suggestions list. */
object SuggestionsBackItem : DelegateAdapterItem {
    override fun id(): Any = "back"
    override fun content(): Any = "back"
}

/** Draws [SuggestionsBackItem]; a tap calls [onBack]. */
class BackDelegateAdapter(
    private val onBack: () -> Unit,
) : DelegateAdapter<SuggestionsBackItem, SuggestionRowHolder>(SuggestionsBackItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SuggestionRowHolder.create(parent, R.drawable.ic_arrow_back)

    override fun bindViewHolder(model: SuggestionsBackItem, holder: SuggestionRowHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.text.setOnClickListener { onBack() }
    }
}
