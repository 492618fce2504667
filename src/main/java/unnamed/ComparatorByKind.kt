package unnamed

import java.util.Comparator

/**
 * Compares by [kind]:
 * - 0: [sourceObject] is a list; entries by the position of their id in it
 * - 1: [sourceObject] is an [IntMapper]; entries by mapped key, descending
 * - other: [sourceObject] is a [SortableGroups]; groups by the earliest position of their items
 */
internal class ComparatorByKind(
    private val sourceObject: Any,
    private val kind: Byte,
) : Comparator<Any?> {

    override fun compare(
        a: Any?,
        b: Any?,
    ): Int =
        when (kind.toInt()) {
            0 -> {
                val order = sourceObject as List<*>
                // An id missing from the list gets index -1 and sorts before every listed id.
                compareValues(
                    order.indexOf((a as ToolIdEntry).id),
                    order.indexOf((b as ToolIdEntry).id),
                )
            }

            1 -> {
                // b is mapped first, so larger keys sort first.
                compareValues(
                    (sourceObject as IntMapper).mapToInt((b as ItemScrollEntry).key),
                    (sourceObject).mapToInt((a as ItemScrollEntry).key),
                )
            }

            else -> {
                val order = (sourceObject as SortableGroups).order
                // minOf throws on a group with no items. Items missing from order give -1 and sort
                // that group first.
                val aMin = (a as SortableGroups.GroupEntry).items.minOf { order.indexOf(it) }
                val bMin = (b as SortableGroups.GroupEntry).items.minOf { order.indexOf(it) }
                compareValues(aMin, bMin)
            }
        }
}
