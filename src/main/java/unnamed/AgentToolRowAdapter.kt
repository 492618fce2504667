package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemAgentToolRowBinding

/**
 * One tool step of the agent chat (its label and a spinner, check or error icon by status); the
 * chat adapter registers it for [AgentToolRowItem].
 */
class AgentToolRowAdapter(itemClass: Class<out AgentToolRowItem>) :
    DelegateAdapter<AgentToolRowItem, AgentToolRowAdapter.ToolRowViewHolder>(itemClass) {

    class ToolRowViewHolder(val binding: ItemAgentToolRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ToolRowViewHolder(ItemAgentToolRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: AgentToolRowItem,
        holder: ToolRowViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) = AgentMessageViews.bindStatus(holder.binding, model)
}
