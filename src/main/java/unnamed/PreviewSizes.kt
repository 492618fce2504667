/*
 * Fixed preview sizes: a 64 by 64 default, with a 152 expanded height.
 */
package unnamed

object PreviewSizes {
    const val defaultWidth = 64f

    const val defaultHeight = 64f

    const val expandedHeight = 152f
}
