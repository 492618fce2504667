/*
 * Shows an animated working row in a delegate-based RecyclerView. Each bind picks a phrase list by
 * the item's context and shows its first phrase with an ellipsis. It then schedules a
 * TypingRunnable on the label to run after 2600 ms. The holder keeps that runnable so that a later
 * bind of the same holder can cancel it first.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemAgentWorkingBinding
import kotlin.jvm.internal.Ref.IntRef

class AgentWorkingAdapter(itemClass: Class<out AgentWorkingItem>) : DelegateAdapter<AgentWorkingItem, RecyclerView.ViewHolder>(itemClass) {
    override fun bindViewHolder(
        item: AgentWorkingItem,
        vh: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val holder = vh as AgentWorkingViewHolder
        val label = holder.binding.agentWorkingLabelTv

        // Cancels the runnable left by an earlier bind of this recycled holder, so it stops
        // changing the label for the old item.
        holder.typingTask?.let { label.removeCallbacks(it) }

        // An unknown context falls back to the "thinking" list, and getValue throws if that key is
        // missing too.
        val phrases = PromptSuggestionTables.CATEGORY_SUGGESTIONS[item.context]
            ?: PromptSuggestionTables.CATEGORY_SUGGESTIONS.getValue("thinking")

        // The index starts at 0 and is shared with the runnable, so the first phrase shown here is
        // element 0.
        val index = IntRef()
        label.alpha = 1f
        label.text = String.format("%s\u2026", phrases[index.element])

        val task = TypingRunnable(label, index, phrases)
        holder.typingTask = task
        label.postDelayed(task, 2600L)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // bind throws when the inflated layout lacks the label view.
        return AgentWorkingViewHolder(ItemAgentWorkingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class AgentWorkingViewHolder(val binding: ItemAgentWorkingBinding) : RecyclerView.ViewHolder(binding.root) {
        var typingTask: TypingRunnable? = null
    }
}
