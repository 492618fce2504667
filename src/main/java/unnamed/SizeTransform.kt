/*
 * Adapts a size-transform lambda to SizeTransformSpec by unpacking the packed full and content
 * sizes into Size3 values before calling it.
 */
package unnamed

class SizeTransform(
    val transform: (fullSize: Size3, contentSize: Size3) -> TypedMarker3<Size3>
) : SizeTransformSpec {
    override fun measure(fullSizePacked: Long, contentSizePacked: Long): TypedMarker3<Size3> {
        val fullSize = Size3(fullSizePacked)
        val contentSize = Size3(contentSizePacked)
        return transform(fullSize, contentSize)
    }

    /**
     * Clipping is always on.
     */
    override val clip: Boolean
        get() = true

    override fun toString(): String = "SizeTransform(clip=$clip)"
}
