// LayoutNode (case 0) is internal to Compose UI; this comparator is the copy of its depth order.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontVariation
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import java.lang.reflect.Field

/**
 * Each kind expects one type for both arguments. Any other type throws ClassCastException. Kind 0
 * is the shared DEFAULT.
 */
class SortingComparator(@JvmField val kind: Byte) : Comparator<Any> {
    companion object {
        @JvmField
        val DEFAULT: SortingComparator = SortingComparator(kind = 0)
    }

    override fun compare(left: Any, right: Any): Int {
        return when (kind) {
            // LayoutNode depth DESC, then hash code ASC
            0.toByte() -> {
                val l = left as LayoutNode
                val r = right as LayoutNode
                // Arguments are swapped to get descending depth. Equal depth falls back to hash
                // code, so distinct nodes rarely compare as 0.
                val primaryCmp = r.depth.compareTo(l.depth)

                if (primaryCmp != 0) primaryCmp
                else l.hashCode().compareTo(r.hashCode())
            }

            // Field name
            1.toByte() -> {
                val a = left as Field
                val b = right as Field

                compareValues(a.name, b.name)
            }

            // AiFeatureScheme order
            2.toByte() -> {
                // A null metadata or order becomes Int.MAX_VALUE, so unordered schemes sort after
                // every ordered one.
                val a = ((left as AiFeatureScheme).metadata?.order
                    ?: Int.MAX_VALUE)

                val b = ((right as AiFeatureScheme).metadata?.order
                    ?: Int.MAX_VALUE)

                compareValues(a, b)
            }

            // IntArray by first element
            3.toByte() -> {
                val a = left as IntArray
                val c = right as IntArray

                // Compares only index 0 and throws on an empty array. For example, [3, …] against
                // [5, …] gives -2.
                a[0] - c[0]
            }

            // Font variation setting axis name
            4.toByte() -> {
                compareValues(
                    (left as FontVariation.Setting).axisName,
                    (right as FontVariation.Setting).axisName
                )
            }

            // AiFeatureScheme order (duplicate of case 2)
            5.toByte() -> {
                val a = ((left as AiFeatureScheme).metadata?.order
                    ?: Int.MAX_VALUE)

                val b = ((right as AiFeatureScheme).metadata?.order
                    ?: Int.MAX_VALUE)

                compareValues(a, b)
            }

            // AiFeatureScheme order (same logic again)
            6.toByte() -> {
                val a = ((left as AiFeatureScheme).metadata?.order
                    ?: Int.MAX_VALUE)
                val b = ((right as AiFeatureScheme).metadata?.order
                    ?: Int.MAX_VALUE)

                compareValues(a, b)
            }

            // Pair<_, Float> by component2
            7.toByte() -> {
                // Only the Float half is compared. The first component may be anything.
                val (_, a) = left as Pair<*, Float?>
                val (_, b) = right as Pair<*, Float?>

                compareValues(a, b)
            }

            // ModelItem sort key
            8.toByte() -> {
                compareValues(
                    (left as ModelItem).order,
                    (right as ModelItem).order
                )
            }

            // VideoGenModelView name
            9.toByte() -> {
                compareValues(
                    (left as VideoGenModelView).name,
                    (right as VideoGenModelView).name
                )
            }

            // Pair<VideoGenMode, _> by first.isFeaturedShortcut
            10.toByte() -> {
                val (a) = left as Pair<VideoGenMode, *>
                val (b) = right as Pair<VideoGenMode, *>

                // Boolean ordering puts false before true, so featured shortcuts sort last.
                compareValues(
                    a.isFeaturedShortcut,
                    b.isFeaturedShortcut
                )
            }

            // VoiceModel name
            11.toByte() -> {
                compareValues(
                    (left as VoiceModel).name,
                    (right as VoiceModel).name
                )
            }

            // SelectableOption label, ignoring case
            else -> {
                // Lowercasing both labels makes "apple" sort before "Banana" rather than after it.
                compareValues(
                    (left as SelectableOption).label.lowercase(),
                    (right as SelectableOption).label.lowercase()
                )
            }
        }
    }
}
