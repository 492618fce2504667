/*
 * Adapts delegate to Android's SegmentFinder: each of the four boundary queries is forwarded
 * unchanged, so delegate alone decides every result.
 */
package unnamed

import android.text.SegmentFinder

class TextSegmentFinder(
    val delegate: ViewBinding,
) : SegmentFinder() {
    override fun nextEndBoundary(offset: Int) = delegate.nextEndBoundary(offset)

    override fun nextStartBoundary(offset: Int) = delegate.nextStartBoundary(offset)

    override fun previousEndBoundary(offset: Int) = delegate.previousEndBoundary(offset)

    override fun previousStartBoundary(offset: Int) = delegate.previousStartBoundary(offset)
}
