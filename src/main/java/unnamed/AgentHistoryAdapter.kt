package unnamed

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.ItemAgentHistoryConversationBinding
import com.daltarel.freepik.databinding.ItemAgentHistoryHeaderBinding

/**
 * Rows of the agent conversation history: section titles and conversations. While a selection is
 * active ([Row.Conversation.selected] non-null) a tap toggles the row; otherwise it opens it, and a
 * long press starts the selection.
 */
class AgentHistoryAdapter(
    private val onOpen: (AgentItem) -> Unit,
    private val onToggleSelection: (AgentItem) -> Unit,
    private val onStartSelection: (AgentItem) -> Unit,
    private val onMenu: (AgentItem, View) -> Unit,
) : ListAdapter<AgentHistoryAdapter.Row, RecyclerView.ViewHolder>(DIFF) {

    sealed interface Row {
        data class Header(val titleRes: Int) : Row

        /** [selected] is null when no selection is active. */
        data class Conversation(val item: AgentItem, val selected: Boolean?) : Row
    }

    class HeaderViewHolder(val binding: ItemAgentHistoryHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class ConversationViewHolder(val binding: ItemAgentHistoryConversationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = if (getItem(position) is Row.Header) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            HeaderViewHolder(ItemAgentHistoryHeaderBinding.inflate(inflater, parent, false))
        } else {
            ConversationViewHolder(ItemAgentHistoryConversationBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is Row.Header -> (holder as HeaderViewHolder).binding.textView.setText(row.titleRes)
            is Row.Conversation -> {
                val binding = (holder as ConversationViewHolder).binding
                val item = row.item
                val selecting = row.selected != null
                binding.agentHistoryItemTitleTv.text = item.title
                binding.agentHistoryItemDateTv.text = DateUtils.getRelativeTimeSpanString(item.lastActiveAtMillis)
                binding.agentHistoryItemPinIv.setImageResource(R.drawable.ic_pin)
                binding.agentHistoryItemPinIv.visibility = if (item.pinnedAtMillis != null) View.VISIBLE else View.GONE
                // The check replaces the options button while selecting.
                binding.agentHistoryItemCheckIv.visibility = if (selecting) View.VISIBLE else View.GONE
                binding.agentHistoryItemCheckIv.setImageResource(
                    if (row.selected == true) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked,
                )
                binding.agentHistoryItemMenuBtn.visibility = if (selecting) View.GONE else View.VISIBLE
                binding.agentHistoryItemMenuBtn.setImageResource(R.drawable.ic_more)
                binding.agentHistoryItemMenuBtn.setOnClickListener { onMenu(item, it) }
                binding.root.setOnClickListener { if (selecting) onToggleSelection(item) else onOpen(item) }
                binding.root.setOnLongClickListener {
                    if (!selecting) onStartSelection(item)
                    true
                }
            }
        }
    }

    companion object {
        /** The rows of [conversations] (pinned first, see [buildRows]) with the selection marks. */
        fun rows(conversations: List<AgentItem>, selectedIds: Set<String>?): List<Row> =
            buildRows(conversations).map { row ->
                when (row) {
                    is RowModel.Header -> Row.Header(row.titleRes)
                    is RowModel.Item -> Row.Conversation(row.item, selectedIds?.let { row.item.id in it })
                }
            }

        private val DIFF = object : DiffUtil.ItemCallback<Row>() {
            override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean = when {
                oldItem is Row.Conversation && newItem is Row.Conversation -> oldItem.item.id == newItem.item.id
                else -> oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem == newItem
        }
    }
}
