/*
 * Sets an agent tool row's label and status indicator, and turns credit costs into localized
 * strings. bindStatus only writes to views that the binding already holds. For each status it
 * handles, it makes one of the spinner or the status icon visible and sets the other to GONE, so
 * the hidden one takes no space. formatCost depends only on its arguments and the app's string
 * resources.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.ItemAgentToolRowBinding
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.text.NumberFormat

/**
 * Bind and formatting helpers for agent message rows.
 */
object AgentMessageViews {

    /**
     * Writes [item]'s label into [binding] and shows a spinner, a check mark or an
     * error icon depending on its status.
     */
    fun bindStatus(binding: ItemAgentToolRowBinding, item: AgentToolRowItem) {
        val labelView: TextView = binding.agentToolLabelTv
        val progressView: View = binding.agentToolProgress
        val statusIconView: ImageView = binding.agentToolStatusIcon
        labelView.text = item.label
        val context = binding.root.context
        // STREAMING and WAITING share the spinner branch; the icon keeps its last image and tint
        // while it is GONE.
        when (item.status) {
            AgentMessageStatus.STREAMING,
            AgentMessageStatus.WAITING -> {
                progressView.visibility = View.VISIBLE
                statusIconView.visibility = View.GONE
            }
            AgentMessageStatus.DONE -> {
                progressView.visibility = View.GONE
                statusIconView.visibility = View.VISIBLE
                // Image and tint are set together in each icon branch, so a view bound earlier
                // with the other status keeps no leftover check or color.
                statusIconView.setImageResource(R.drawable.ic_check)
                statusIconView.setColorFilter(context.getColor(R.color.mc_text_foreground_3))
            }
            AgentMessageStatus.ERROR -> {
                progressView.visibility = View.GONE
                statusIconView.visibility = View.VISIBLE
                statusIconView.setImageResource(R.drawable.ic_error)
                statusIconView.setColorFilter(context.getColor(R.color.error_color))
            }
        }
    }

    /** Formats a credit count, or the unlimited label when [unlimited] is set. */
    fun formatCost(context: Context, credits: Int, hidden: Boolean, unlimited: Boolean): String {
        // Order matters: unlimited wins over hidden, so with both true the unlimited label is
        // returned and credits is ignored; hidden only switches to the variable-amount string.
        // Credits use default-locale grouping, e.g. 1500 becomes "1,500" under US English.
        return when {
            unlimited -> context.getString(R.string.agent_cost_unlimited)
            hidden -> context.getString(R.string.agent_cost_credits_amount_variable, NumberFormat.getIntegerInstance().format(credits))
            else -> context.getString(R.string.agent_cost_credits_amount, NumberFormat.getIntegerInstance().format(credits))
        }
    }
}
