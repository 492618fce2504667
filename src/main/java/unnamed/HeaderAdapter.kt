package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The title row above the recent searches of the suggestions list. */
class HeaderAdapter : DelegateAdapter<SearchHistorySectionView, SuggestionRowHolder>(SearchHistorySectionView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SuggestionRowHolder.create(parent, R.drawable.ic_history)

    override fun bindViewHolder(model: SearchHistorySectionView, holder: SuggestionRowHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.text.setText(R.string.recent)
    }
}
