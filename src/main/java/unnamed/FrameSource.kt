/*
 * Adds to IndexMapper a frame lookup by Long index that may return null.
 */
package unnamed

interface FrameSource : IndexMapper {
    fun frameAt(index: Long): Frame?
}
