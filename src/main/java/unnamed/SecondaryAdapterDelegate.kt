package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Shows a [ToolSectionTitle] as a full-width row; [onClick] gets the title tapped. */
class SecondaryAdapterDelegate(
    private val onClick: (ToolSectionTitle) -> Unit,
) : DelegateAdapter<ToolSectionTitle, SecondaryAdapterDelegate.TitleViewHolder>(ToolSectionTitle::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            val gap = resources.getDimensionPixelSize(R.dimen.gap_regular)
            setPadding(0, gap, 0, gap / 2)
            setTextAppearance(R.style.TextAppearance_Freepik_Caption_Medium)
        }
        return TitleViewHolder(textView)
    }

    override fun bindViewHolder(
        model: ToolSectionTitle,
        holder: TitleViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        holder.titleTv.text = model.title
        holder.titleTv.setOnClickListener { onClick(model) }
    }

    class TitleViewHolder(val titleTv: TextView) : RecyclerView.ViewHolder(titleTv)
}
