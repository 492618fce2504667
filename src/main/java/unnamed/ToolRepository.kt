package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Turns the AI tools of the service into the rows of the tools grid: image tools, then video
 * tools, then audio tools, each group under its title and in [toolOrder].
 */
class ToolRepository(
    val stringProvider: ResourceProvider,
) {
    companion object {
        /** Display order of the tool ids; ids not listed go last. */
        @JvmField
        val toolOrder: List<Int> = listOf(
            2, 16, 4, 15, 5, 8, 26, 1, 3, 6, 9, 10,
            11, 19, 17, 13,
            21, 25, 22, 24, 23,
        )

        private fun orderOf(id: Int): Int = toolOrder.indexOf(id).let { if (it >= 0) it else Int.MAX_VALUE }
    }

    fun mapToItems(tools: List<AiTool>): List<DelegateAdapterItem> {
        val sorted = tools.sortedBy { orderOf(it.id) }
        val groups = listOf(
            Triple(R.string.images, ToolFilter.IMAGE, sorted.filter { groupOf(it.id) == 0 }),
            Triple(R.string.videos, ToolFilter.VIDEO, sorted.filter { groupOf(it.id) == 1 }),
            // There is no audio tab, so audio tools show only on the tab that lists every tool.
            Triple(R.string.audios_title, ToolFilter.ALL, sorted.filter { groupOf(it.id) == 2 }),
        )
        return buildList {
            for ((titleRes, filter, group) in groups) {
                if (group.isEmpty()) continue
                add(ToolSectionTitle(stringProvider.getString(titleRes)))
                group.forEach { tool -> add(ToolIdEntry(id = tool.id, title = tool.title, filter = filter)) }
            }
        }
    }

    /** 0 image, 1 video (metadata ordinals 6 to 9), 2 audio (ordinals 10 to 14). */
    private fun groupOf(id: Int): Int = when (ToolMetadata.create(id).ordinal) {
        in 6..9 -> 1
        in 10..14 -> 2
        else -> 0
    }
}
