package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Renders the section headers (featured, recents, all models) of the model selector lists.
 */
class TitleDelegate : DelegateAdapter<ModelSelectorSectionHeaderView, TitleDelegate.TitleViewHolder>(
    ModelSelectorSectionHeaderView::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val titleView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return TitleViewHolder(titleView)
    }

    override fun bindViewHolder(
        model: ModelSelectorSectionHeaderView,
        holder: TitleViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        holder.titleView.text = model.title
    }

    class TitleViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)
}
