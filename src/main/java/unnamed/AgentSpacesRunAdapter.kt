/*
 * Shows one AgentSpacesRun as a card whose text says whether a tool ran or was cancelled.
 * createViewHolder inflates the card and wraps it and its text view in a CardTextBinding that the
 * view holder keeps. bindViewHolder then reads the run's status and tool name from that binding
 * and sets the matching string.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView

class AgentSpacesRunAdapter(
    itemType: Class<AgentSpacesRun>
) : DelegateAdapter<AgentSpacesRun, AgentSpacesRunAdapter.AgentSpacesRunViewHolder>(itemType) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_agent_spaces_run_resolved, parent, false)
        // If the text view is missing, the layout cannot be bound, so creation fails with the
        // resource name in the message.
        val textView = ViewFinder.findChildViewById(R.id.agentSpacesRunResolvedTv, view) as TextView?
        if (textView != null) {
            // The cast expects the root of the inflated layout to be a MaterialCardView.
            val binding = CardTextBinding(view as MaterialCardView, textView)
            return AgentSpacesRunViewHolder(binding)
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.agentSpacesRunResolvedTv)
        )
    }

    override fun bindViewHolder(
        item: AgentSpacesRun,
        viewHolder: AgentSpacesRunViewHolder,
        payloads: List<Any?>
    ) {
        val run = item
        val toolName = run.toolName
        val context = viewHolder.binding.cardView.context
        val isApproved = run.status == AgentSpacesRunStatus.APPROVED
        val hasToolName = !toolName.isBlank()
        // Any status other than APPROVED counts as cancelled, and a blank or whitespace-only tool
        // name selects the unnamed strings. For example, APPROVED with a name of "" gives
        // agent_spaces_run_ran_unnamed.
        val displayText =
            when {
                hasToolName && isApproved -> {
                    context.getString(R.string.agent_spaces_run_ran, toolName)
                }
                hasToolName -> {
                    context.getString(R.string.agent_spaces_run_cancelled, toolName)
                }
                isApproved -> {
                    context.getString(R.string.agent_spaces_run_ran_unnamed)
                }
                else -> {
                    context.getString(R.string.agent_spaces_run_cancelled_unnamed)
                }
            }
        viewHolder.binding.textView.text = displayText
    }

    class AgentSpacesRunViewHolder(
        val binding: CardTextBinding
    ) : RecyclerView.ViewHolder(binding.cardView)
}
