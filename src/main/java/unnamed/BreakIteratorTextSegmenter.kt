/*
 * Maps an offset to the text segment around it using a BreakIterator. mapStart walks forward to
 * the first boundary at or after the offset and pairs it with the next boundary. mapEnd walks
 * backward to a boundary at or before the offset and pairs it with the previous boundary. Both
 * return null on empty text, out-of-range offsets, or when the iterator runs out of boundaries.
 */
package unnamed

import java.text.BreakIterator

class BreakIteratorTextSegmenter : TextSegmenter() {

  /**
   * Must be assigned before mapStart or mapEnd runs, or the lateinit access throws.
   */
  lateinit var impl: BreakIterator

  // Finds the segment that starts at or after the given offset.
  override fun mapStart(byteOffset: Int): IntArray? {
    val len = text.length
    if (len <= 0) return null
    if (byteOffset >= len) return null
    var currentBreak = if (byteOffset < 0) 0 else byteOffset

    while (true) {
      if (impl.isBoundary(currentBreak)) {
        break
      }

      currentBreak = impl.following(currentBreak)
      if (currentBreak == BreakIterator.DONE) {
          return null
      }
    }
    val nextBreak = impl.following(currentBreak)
    if (nextBreak == BreakIterator.DONE) {
  return null
}
    return rangeOf(currentBreak, nextBreak)
  }


  // Compute end boundaries from the end similarly
  override fun mapEnd(byteOffset: Int): IntArray? {
    val length = text.length
    if (length <= 0) return null
    if (byteOffset <= 0) return null

    // Clamps to the text end, so an offset of 50 on 20 characters starts the search at 20.
    var prevBreak = if (byteOffset > length) length else byteOffset
    while (true) {
      if (impl.isBoundary(prevBreak)) {
        break
      }

      prevBreak = impl.preceding(prevBreak)
      if (prevBreak == BreakIterator.DONE) {
        return null
      }
    }
    val start = impl.preceding(prevBreak)
    if (start == BreakIterator.DONE) {
      return null
    }

    return rangeOf(start, prevBreak)
  }

  companion object {
    var instance: BreakIteratorTextSegmenter? = null
  }
}
