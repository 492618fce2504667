/*
 * Chooses one of eight comparison rules by a byte kind and casts both arguments to the type that
 * rule expects, so a mismatched argument throws ClassCastException. Two of the rules are exposed
 * as shared instances.
 */
package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import java.util.Locale

class SortKeyComparator(val kind: Byte) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        // Any kind outside 0–6, negatives included, falls to the VoiceLanguage name rule.
        return when (kind.toInt()) {
            0 -> {
                a as BoundedItem
                b as BoundedItem
                val keyA = a.bounds()
                val keyB = b.bounds()
                // Right edge descending, then top ascending, bottom ascending and left descending.
                // For example, rights 10 and 20 put the item at 20 first.
                var result = keyB.right.compareTo(keyA.right)
                if (result == 0) {
                    result = keyA.top.compareTo(keyB.top)
                    if (result == 0) {
                        result = keyA.bottom.compareTo(keyB.bottom)
                        if (result == 0) {
                            result = keyB.left.compareTo(keyA.left)
                        }
                    }
                }
                result
            }
            1 -> {
                val candA = (a as BoundsEntry).value() as Bounds
                val candB = (b as BoundsEntry).value() as Bounds
                // Tops decide first, and bottoms are compared only when the tops tie.
                candA.top.compareTo(candB.top).takeIf { it != 0 }
                    ?: candA.bottom.compareTo(candB.bottom)
            }
            2 -> {
                // A missing metadata or order becomes Int.MAX_VALUE, so such entries go after any
                // smaller order.
                val orderA = (a as AiFeatureScheme).metadata?.order ?: Int.MAX_VALUE
                val orderB = (b as AiFeatureScheme).metadata?.order ?: Int.MAX_VALUE
                CameraUtils.compareNullable(orderA, orderB)
            }
            3 -> {
                // Entries with either flag set sort first
                val newB = (b as ModelFeature).isNew == true || b.isHighlighted == true
                val newA = (a as ModelFeature).isNew == true || a.isHighlighted == true
                CameraUtils.compareNullable(newB, newA)
            }
            4 -> CameraUtils.compareNullable((a as GroupedList.Entry).sortKey, (b as GroupedList.Entry).sortKey)
            5 -> CameraUtils.compareNullable((a as VideoGenModelView).name, (b as VideoGenModelView).name)
            // Arguments are passed b before a, which reverses the order compareNullable gives on
            // word length.
            6 -> CameraUtils.compareNullable((b as PronunciationEntry).word.length, (a as PronunciationEntry).word.length)
            else -> CameraUtils.compareNullable(
                (a as VoiceLanguage).name.lowercase(Locale.ROOT),
                (b as VoiceLanguage).name.lowercase(Locale.ROOT)
            )
        }
    }

    companion object {
        val LAYER_ORDER = SortKeyComparator(0)
        val SCORE_ORDER = SortKeyComparator(1)
    }
}
