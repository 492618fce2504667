package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemAgentCostResolvedBinding

/**
 * The cost row left once a generation's cost card was approved: the credits it used (the variable
 * form when the cost was an estimate, the unlimited label under unlimited mode).
 */
internal class AgentCostAdapter(itemClass: Class<out AgentCostResolvedItem>) :
    DelegateAdapter<AgentCostResolvedItem, AgentCostAdapter.CostViewHolder>(itemClass) {

    class CostViewHolder(val binding: ItemAgentCostResolvedBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CostViewHolder(ItemAgentCostResolvedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: AgentCostResolvedItem,
        holder: CostViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        val tv = holder.binding.agentCostResolvedTv
        tv.text = AgentMessageViews.formatCost(tv.context, model.credits, model.isVariable, model.isUnlimited)
    }
}
