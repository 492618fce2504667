package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Draws a [CommunityVerticalView] as a chip with the vertical's title; a tap hands it to [onClick]. */
class CommunityVerticalDelegate(
    private val onClick: (CommunityVerticalView) -> Unit,
) : DelegateAdapter<CommunityVerticalView, CommunityVerticalDelegate.ViewHolder>(CommunityVerticalView::class.java) {

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_community_vertical, parent, false) as TextView)

    override fun bindViewHolder(model: CommunityVerticalView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.title.setText(model.vertical.titleRes)
        holder.title.setOnClickListener { onClick(model) }
    }
}
