/*
 * Picks one of five orderings by type. Each ordering casts target and both values to the kinds it
 * expects, so a type paired with a mismatched target fails at the cast.
 */
package unnamed

import java.util.Comparator
import java.util.Locale

/**
 * Comparator whose ordering is chosen by [type], using [target] as its data.
 */
class SelectComparator(val target: Any?, val type: Byte) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(first: Any?, second: Any?): Int = when (type.toInt()) {
        // A match scores 1 and others 0, so the item whose id equals target sorts after the rest.
        0 -> {
            val firstId = (first as AiModelItem).id
            val selectedId = target as String
            compareValues(
                if (firstId == selectedId) 1 else 0,
                if ((second as AiModelItem).id == selectedId) 1 else 0
            )
        }
        1 -> {
            val compare = (target as Comparator<Any?>).compare(first, second)

            // ViewHolderBinder order breaks ties only when the target comparator returns 0.
            if (compare == 0) {
                val firstOrder = (first as ViewHolderBinder).order
                val secondOrder = (second as ViewHolderBinder).order
                compareValues(firstOrder, secondOrder)
            } else {
                compare
            }
        }
        2 -> {
            val firstItem = first as MeasuredItem
            val interpreter = target as IntMapper
            // Items are ordered by the int the target mapper gives each key.
            val firstValue = interpreter.mapToInt(firstItem.key)
            val secondValue = interpreter.mapToInt((second as MeasuredItem).key)
            compareValues(firstValue, secondValue)
        }
        3 -> {
            val secondIndex = (second as Number).toInt()
            val transitions = (target as SvgShapes).polygons
            val secondTransition = transitions[secondIndex]
            val firstTransition = transitions[(first as Number).toInt()]
            // Values are indexes into the target's polygons, and second is compared to first, so
            // higher averages come first; for example, averages 5 and 2 put the 5 first.
            compareValues(secondTransition.average, firstTransition.average)
        }
        else -> {
            val selector = target as (Any?) -> String
            val secondLowercase = selector(second).lowercase(Locale.ROOT)
            val firstLowercase = selector(first).lowercase(Locale.ROOT)
            // Other types compare selector strings lowercased in Locale.ROOT, reversed, so "b"
            // sorts before "a".
            compareValues(secondLowercase, firstLowercase)
        }
    }
}
