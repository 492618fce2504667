/*
 * Maps integer side indices to anchor names, once for this constraint's own side at construction
 * and once per call for the target side, then reports each connection to the parent.
 */
package unnamed

abstract class AnchorConstraint(val parent: ConstraintParent, i: Int) : TextStyleDefaults {
    val anchorName: String
    fun applyConstraint(anchor: ConstraintAnchors.Anchor, margin: Float) {
        val i = anchor.index

        // Only -2, -1, 0 and 1 are mapped here. Any other index is logged and falls back
        // to "start".
        val anchor1 = when (i.toInt()) {
            0 -> "left"
            -2 -> "start"
            -1 -> "end"
            1 -> "right"
            else -> {
                io.sentry.android.core.d1.c("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        // The element order is target id as text, target side, margin, then 0.0f, and it is stored
        // under this constraint's own side name. For example, own index 1, target index 0 and
        // margin 8f give "right" with [id, "left", 8.0, 0.0].
        val array: ElementContainer = ElementArray(CharArray(0))
        array.add(StringElement.from(anchor.id.toString()))
        array.add(StringElement.from(anchor1))
        array.add(NumberElement(margin))
        array.add(NumberElement(0.0f))
        parent.trackScrollEnd(anchorName, array)
    }
    init {
        anchorName = when (i) {
            0 -> "left"
            1 -> "right"
            -2 -> "start"
            -1 -> "end"
            else -> {
                io.sentry.android.core.d1.c("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
    }


}
