package unnamed

import androidx.annotation.StringRes
import com.daltarel.freepik.R

/** One row of the agent history list: a section title or a conversation. */
sealed interface RowModel {
    data class Header(@StringRes val titleRes: Int) : RowModel

    data class Item(val item: AgentItem) : RowModel
}

/**
 * Pinned conversations come first under their own title, then the others; each group keeps the
 * given order. With nothing pinned there is no title row.
 */
fun buildRows(conversations: List<AgentItem>): List<RowModel> {
    val (pinned, others) = conversations.partition { it.pinnedAtMillis != null }
    return buildList {
        if (pinned.isNotEmpty()) {
            add(RowModel.Header(R.string.agent_history_pinned))
            pinned.mapTo(this) { RowModel.Item(it) }
        }
        others.mapTo(this) { RowModel.Item(it) }
    }
}
