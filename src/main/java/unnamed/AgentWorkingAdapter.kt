package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.agent.presentation.ui.AgentShineTextView
import kotlin.jvm.internal.Ref.IntRef

class AgentWorkingAdapter(itemClass: Class<*>) : DelegateAdapter(itemClass) {
    override fun bindViewHolder(
        item: AgentWorkingItem,
        vh: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val holder = vh as AgentWorkingViewHolder
        val label = holder.binding.agentWorkingLabelTv as AgentShineTextView

        // A recycled holder may still have a task posted; without removing it, two tasks would
        // drive the same label.
        holder.typingTask?.let { label.removeCallbacks(it) }

        // Unknown contexts fall back to the "thinking" phrases; getValue throws if that key is
        // absent.
        val phrases = PromptSuggestionTables.CATEGORY_SUGGESTIONS[item.context]
            ?: PromptSuggestionTables.CATEGORY_SUGGESTIONS.getValue("thinking")

        val index = IntRef()
        // Reset so a reused label starts fully visible.
        label.alpha = 1f
        // Shows the current phrase followed by an ellipsis character; an empty phrase list would
        // throw here.
        label.text = String.format("%s\u2026", phrases[index.element])

        val task = TypingRunnable(label, index, phrases)
        holder.typingTask = task
        // The task shares the index and phrases and first runs after 2600 ms.
        label.postDelayed(task, 2600L)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ObjectFactory.inflateView(parent, R.layout.item_agent_working, parent, false)

        val labelView = ViewLookup.findChildViewById(R.id.agentWorkingLabelTv, view) as AgentShineTextView?
        if (labelView != null) {
            val layout = view as LinearLayout
            val binding = LoggerAdapter(layout, labelView)
            return AgentWorkingViewHolder(binding)
        }
        // Thrown when the inflated layout lacks the label view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.agentWorkingLabelTv))
    }

    class AgentWorkingViewHolder(val binding: LoggerAdapter) : RecyclerView.ViewHolder(binding.rootView as LinearLayout) {
        /**
         * Kept so the next bind can cancel the pending task.
         */
        var typingTask: TypingRunnable? = null
    }
}
