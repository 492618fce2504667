package unnamed

/**
 * Equality and hashing compare content only; id is left out of both, so two equal vectors can
 * carry different ids.
 */
class ImageVector(
    val name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val root: GroupElement,
    val tintColor: Long,
    val tintBlendMode: Int,
    val autoMirror: Boolean,
) {
    /**
     * Each instance takes the next counter value under INSTANCE_LOCK, so concurrent constructions
     * get distinct ids until the Int counter wraps past Int.MAX_VALUE to negative values.
     */
    val id = synchronized(INSTANCE_LOCK) { instanceCounter++ }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            // Viewport sizes use plain float ==, while default sizes and tint color go through
            // their own comparison helpers.
            other is ImageVector &&
                name == other.name &&
                LengthUnits.areEqual(defaultWidth, other.defaultWidth) &&
                LengthUnits.areEqual(defaultHeight, other.defaultHeight) &&
                viewportWidth == other.viewportWidth &&
                viewportHeight == other.viewportHeight &&
                root == other.root &&
                PackedLongs.areEqual(tintColor, other.tintColor) &&
                tintBlendMode == other.tintBlendMode &&
                autoMirror == other.autoMirror
        }
    }

    override fun hashCode(): Int {
        // Order is important
        var result = name.hashCode() * 31
        result = HashCombiner.mixFloat(defaultWidth, result, 31)
        result = HashCombiner.mixFloat(defaultHeight, result, 31)
        result = HashCombiner.mixFloat(viewportWidth, result, 31)
        result = HashCombiner.mixFloat(viewportHeight, result, 31)
        result = (root.hashCode() + result) * 31
        result = LongHashing.mix(result, 31, tintColor)
        result = MixedHelpers.hashCombine(tintBlendMode, result, 31)
        return autoMirror.hashCode() + result
    }

    /**
     * Builder class used to construct a [ImageVector]. To construct a [ImageVector], create a
     * [Builder] and call [Builder.addPath] to specify each of the path sub elements.
     * Once all elements have been added call [Builder.build] to construct the [ImageVector].
     */
    class Builder(
        val name: String = "",
        val defaultWidth: Float,
        val defaultHeight: Float,
        val viewportWidth: Float,
        val viewportHeight: Float,
        val tintColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
        val tintBlendMode: Int = 5,
        val autoMirror: Boolean = false,
    ) {

        /**
         * Stack of the groups being built; the last entry receives newly added elements.
         */
        val groupStack = ArrayList<GroupNode>()

        /**
         * Root group to define top level elements, used for tracking the root group created
         * at the start of creating the [ImageVector].
         */
        val rootGroup = GroupNode()
        /**
         * Set only at the end of a successful build; build and addPath refuse to run once it is
         * true.
         */
        var consumed = false

        init {
            // The root group stays at the bottom of the stack, because build pops only while more
            // than one entry remains.
            groupStack.add(rootGroup)
        }

        /**
         * Build the final [ImageVector]. All pending groups are closed into their parents here.
         * Once the [ImageVector] is built the [Builder] can no longer be used.
         */
        fun build(): ImageVector {
            if (consumed) {
                Preconditions.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
            }
            // Closes any groups still open, innermost first: each popped group becomes a child of
            // the group now on top of the stack.
            while (groupStack.size > 1) {
                if (consumed) {
                    Preconditions.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                }
                val popped = groupStack.removeAt(groupStack.size - 1)
                CommonHelpers.fromEnd(1, groupStack).children.add(popped.asVectorNode())
            }
            val vectorNode = rootGroup.asVectorNode()
            val image = ImageVector(
                name = name,
                defaultWidth = defaultWidth,
                defaultHeight = defaultHeight,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
                root = vectorNode,
                tintColor = tintColor,
                tintBlendMode = tintBlendMode,
                autoMirror = autoMirror,
            )
            // Marked consumed only after the ImageVector has been created, so an exception during
            // construction leaves the flag false.
            consumed = true
            return image
        }

        /**
         * Internal class used to hold a group while the [ImageVector] is being built.
         * When [Builder.build] is called the groups are turned into a tree of [GroupElement].
         */
        class GroupNode(
            val name: String = "",
            val rotation: Float = 0.0f,
            val pivotX: Float = 0.0f,
            val pivotY: Float = 0.0f,
            val scaleX: Float = 1.0f,
            val scaleY: Float = 1.0f,
            val translationX: Float = 0.0f,
            val translationY: Float = 0.0f,
            val clipPathData: List<PathCommand> = emptyList(),
        ) {
            /**
             * Holds both PathElement and finished GroupElement children, in the order they were
             * added.
             */
            val children = ArrayList<Any>()

            /**
             * Construct the corresponding [GroupElement] subtree for this [GroupNode]
             */
            fun asVectorNode(): GroupElement {
                return GroupElement(
                    name,
                    rotation,
                    pivotX,
                    pivotY,
                    scaleX,
                    scaleY,
                    translationX,
                    translationY,
                    clipPathData,
                    children,
                )
            }
        }

        companion object {
            /**
             * Add a path to the current group of [builder] with the following parameters:
             *
             * @param pathData The pathData used to construct the path
             * @param fill The fill applied to the path
             * @param strokeLineJoin The stroke line join of the path
             */
            @JvmStatic
            fun addPath(
                builder: Builder,
                pathData: ArrayList<PathCommand>,
                fill: FillBrush?,
                strokeLineJoin: Int,
            ) {
                if (builder.consumed) {
                    Preconditions.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                }
                // The path goes to the group on top of the stack, which is rootGroup when no group
                // is open. Everything except pathData, fill and line join takes a fixed default:
                // no stroke, full alpha, and trim covering the whole path from 0 to 1.
                CommonHelpers.fromEnd(1, builder.groupStack).children.add(
                    PathElement(
                        name = "",
                        pathData = pathData,
                        pathFillType = 0,
                        fill = fill,
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1f,
                        strokeLineCap = 0,
                        strokeLineJoin = strokeLineJoin,
                        strokeLineMiter = 1f,
                        trimPathStart = 0f,
                        trimPathEnd = 1f,
                        trimPathOffset = 0f,
                    ),
                )
            }
        }
    }

    /**
     * Dedicated lock object guarding instanceCounter.
     */
    class InstanceLock

    companion object {
        /**
         * Shared by all instances and incremented under INSTANCE_LOCK whenever an ImageVector is
         * created.
         */
        var instanceCounter = 0
        val INSTANCE_LOCK = InstanceLock()
    }
}
