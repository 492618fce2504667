/*
 * Carries an animation spec and an alignment for the animateContentSize modifier, builds an
 * AnimateContentSizeNode from them, and writes both values onto an existing node on update.
 * Equality and hash use only these two values, so elements with equal spec and alignment compare
 * equal.
 */
package unnamed

/**
 * Element of the animateContentSize modifier, backed by an [AnimateContentSizeNode].
 */
internal class AnimateContentSizeElement(
    val animationSpec: ns4<i67>,
    val alignment: bw0,
) :
    qc8<AnimateContentSizeNode>() {

    override fun create() = AnimateContentSizeNode(
        animationSpec, alignment,
    )

    /**
     * The existing node is kept rather than recreated, so both fields are overwritten in place.
     */
    override fun update(node: AnimateContentSizeNode) {
        node.alignment = alignment
        node.animationSpec = animationSpec
    }

    override fun s47.inspectableProperties() {
        a = "animateContentSize"
        c.c(animationSpec, "animationSpec")
        c.c(alignment, "alignment")
        // The element holds no listener, so this entry is always reported as null.
        c.c(null, "finishedListener")
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? AnimateContentSizeElement ?: return false
        return (otherModifier.animationSpec == animationSpec) &&
                (otherModifier.alignment == alignment)
    }

    override fun hashCode(): Int {
        var result = animationSpec.hashCode()
        result = 31 * result + alignment.hashCode()
        // the finished listener is always null and adds nothing to the hash
        result = 31 * result
        return result
    }
}
