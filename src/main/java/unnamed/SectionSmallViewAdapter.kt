package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * A resource detail's section header ([SectionSmallView]); its text is the string resource its
 * label names (the label itself when none).
 */
class SectionSmallViewAdapter :
    DelegateAdapter<SectionSmallView, SectionSmallViewAdapter.ViewHolder>(SectionSmallView::class.java) {

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindViewHolder(model: SectionSmallView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val context = holder.title.context
        val id = context.resources.getIdentifier(model.titleLabel, "string", context.packageName)
        holder.title.text = if (id == 0) model.titleLabel else context.getString(id)
    }
}
