/*
 * Answers group info and group flags for a location by casting delegate by transformNum. 0 means a
 * MappingTraverser whose source gives the key, and any other value means a GroupingTraverser
 * queried directly.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class TransformDelegate(
    val delegate: Any,
    val transformNum: Byte,
) : GroupInfoTraverser() {
    override fun getGroupInfo(it: Location): TreeGroupNode =
        when (transformNum) {
            0.toByte() -> {
                // Throws ClassCastException when transformNum is 0 but delegate is not a
                // MappingTraverser.
                val m = delegate as MappingTraverser
                val source = m.source
                source.sourceInfo(source.keyOf(it.checkCompositionLocation()))
            }
            else -> {
                val g = delegate as GroupingTraverser
                g.sourceInfo(g.keyOf(it.checkCompositionLocation()))
            }
        }

    override fun getGroupFlags(it: Location): Int =
        when (transformNum) {
            0.toByte() -> {
                val m = delegate as MappingTraverser
                // The key comes from the source, but the flags come from the mapping traverser
                // itself.
                m.childFlags(m.source.keyOf(it.checkCompositionLocation()))
            }
            else -> {
                val g = delegate as GroupingTraverser
                g.childFlags(g.keyOf(it.checkCompositionLocation()))
            }
        }
}
