/*
 * Renders a cost-approval card inside a RecyclerView delegate adapter, showing the formatted cost,
 * one detail row per entry, the balance left after approval, an auto-approve switch and
 * approve/cancel buttons. Each bind first decides whether the card is blocked by comparing the
 * available balance with the cost. When it is, planProvider picks an upgrade prompt type and the
 * approve button is turned into an upgrade button. The constructor callbacks receive every user
 * action, and autoApproveBinder supplies the switch state again on each bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemAgentCostCardBinding
import java.util.Locale

class AgentCostDelegate(
    private val autoApproveBinder: () -> Boolean,
    private val onApprove: (AgentCostCardItem) -> Unit,
    private val onBind: (Boolean) -> Unit,
    private val onUpgrade: (UpgradePromptType) -> Unit,
    private val planProvider: () -> UpgradePromptType,
    private val onCancel: (AgentCostCardItem) -> Unit
) : DelegateAdapter<AgentCostCardItem, AgentCostDelegate.AgentCostViewHolder>(AgentCostCardItem::class.java) {

    class AgentCostViewHolder(val binding: ItemAgentCostCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AgentCostViewHolder(
            ItemAgentCostCardBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        model: AgentCostCardItem,
        holder: AgentCostViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val card = model
        val b = holder.binding
        val remainingCredits = card.availableBalance
        val ctx = b.root.context
        // The plan is only consulted when the cost is finite and positive, the balance is known
        // and the balance is below the cost. For example, cost 50 with balance 30 asks
        // planProvider, and if it returns NONE the card is still not blocked.
        val choice = if (!card.isUnlimited && card.credits > 0 && remainingCredits != null && remainingCredits < card.credits) planProvider.invoke() else UpgradePromptType.NONE
        val isBlocked = choice != UpgradePromptType.NONE

        b.creditsTv.text = AgentMessageViews.formatCost(ctx, card.credits, card.isVariable, card.isUnlimited)
        // Recycled holders still hold the rows of a previous card, so they are cleared before the
        // new rows are added.
        b.detailsLayout.removeAllViews()
        card.rows.forEach { (label, value) ->
            val row = LayoutInflater.from(ctx).inflate(R.layout.item_agent_cost_row, b.detailsLayout, false)
            // Known label keys map to localized strings, and any other label is shown as-is.
            row.findViewById<TextView>(R.id.agentCostRowLabelTv).text = when (label) {
                "model" -> ctx.getString(R.string.agent_cost_model)
                "duration" -> ctx.getString(R.string.agent_cost_duration)
                "aspectRatio" -> ctx.getString(R.string.agent_cost_aspect_ratio)
                "resolution" -> ctx.getString(R.string.agent_cost_resolution)
                "format" -> ctx.getString(R.string.agent_cost_format)
                else -> label
            }
            row.findViewById<TextView>(R.id.agentCostRowValueTv).text = value
            // Only the "model" row shows its icon; every other row hides it with GONE so it takes
            // no space.
            row.findViewById<ImageView>(R.id.agentCostRowIconIv).visibility = if (label == "model") View.VISIBLE else View.GONE
            b.detailsLayout.addView(row)
        }

        // Left empty when blocked, unlimited, free or balance unknown; a negative result is
        // clamped, so balance 30 with cost 50 and no block shows 0.
        val remainingAfter = if (remainingCredits != null && !card.isUnlimited && card.credits > 0 && !isBlocked) {
            val after = remainingCredits - card.credits
            if (after >= 0) after else 0
        } else null
        b.remainingTv.visibility = if (remainingAfter != null) View.VISIBLE else View.GONE
        remainingAfter?.let {
            b.remainingTv.text = ctx.getString(
                R.string.agent_cost_remaining_after,
                when {
                    // For example, 2_500_000 shows "2.5M" and 1500 shows "1.5K"; the default
                    // locale may use a comma as the decimal separator.
                    it >= 1_000_000 -> String.format(Locale.getDefault(), "%.1fM", it / 1_000_000f)
                    it >= 1_000 -> String.format(Locale.getDefault(), "%.1fK", it / 1_000f)
                    else -> it.toString()
                }
            )
        }

        // The old listener is detached first so that setting isChecked on a recycled view does not
        // fire onBind with a stale value.
        b.autoApproveSwitch.setOnCheckedChangeListener(null)
        b.autoApproveSwitch.isChecked = autoApproveBinder.invoke()
        b.autoApproveSwitch.setOnCheckedChangeListener { _, isChecked ->
            onBind(isChecked)
        }

        b.cancelButton.setOnClickListener {
            onCancel(card)
        }

        b.insufficientTv.visibility = if (isBlocked) View.VISIBLE else View.GONE
        b.autoApproveRow.visibility = if (isBlocked) View.GONE else View.VISIBLE

        if (isBlocked) {
            // CHANGE_PLAN shows the get-credits label, and any other non-NONE choice shows the
            // upgrade label.
            b.approveButton.setText(
                if (choice == UpgradePromptType.CHANGE_PLAN) R.string.agent_cost_get_credits else R.string.agent_cost_upgrade
            )
            // The click passes the choice captured at bind time, not a fresh planProvider result.
            b.approveButton.setOnClickListener {
                onUpgrade(choice)
            }
        } else {
            b.approveButton.setText(R.string.agent_cost_approve)
            b.approveButton.setOnClickListener {
                onApprove(card)
            }
        }
    }
}
