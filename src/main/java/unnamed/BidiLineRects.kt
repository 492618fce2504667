/*
 * Finds the first or last text segment on one layout line whose horizontal box passes a
 * caller-supplied test against a target rectangle, returning a character offset or -1.
 * findCharOffsetInRect first fills a flat array with two horizontal bounds per character, which
 * getCharRight and the inline indexing read back. It then splits the line into bidi runs and
 * visits them first-to-last or last-to-first, as traverseForward says. In each run it
 * binary-searches for the character nearest the rectangle's leading edge, then walks
 * softHyphenIndex segment boundaries outward from there, clipping each segment to its run.
 */
package unnamed

import android.graphics.RectF
import android.text.Layout
import java.text.Bidi

/**
 * Reads the second slot of a character's pair; lineStart must be the start used to fill rects.
 * Example: lineStart 40 and character 43 give index 3 * 2 + 1 = 7.
 */
fun getCharRight(localCharIndex: Int, lineStart: Int, rects: FloatArray): Float {
    val index = (localCharIndex - lineStart) * 2 + 1
    return rects[index]
}

/**
 * Returns segmentStart of the first accepted segment when traverseForward is true, and segmentEnd
 * of the last accepted one otherwise; measurePredicate receives the segment box, which spans the
 * full line height, and targetRect.
 */
fun LayoutWrapper.findCharOffsetInRect(
    layout: Layout,
    helper: BidiLineHelper,
    line: Int,
    targetRect: RectF,
    softHyphenIndex: LineSpanIndex,
    measurePredicate: DispatchLambda,
    traverseForward: Boolean
): Int {
    val lineTop = layout.getLineTop(line).toFloat()
    val lineBottom = layout.getLineBottom(line).toFloat()

    // An empty line has no character that could match.
    val lineStart = layout.getLineStart(line)
    val lineEnd = layout.getLineEnd(line)
    if (lineStart == lineEnd) {
        return -1
    }

    // Two horizontal bounds (left, right) for each character of the line.
    val rects = FloatArray(2 * (lineEnd - lineStart))

    val wrapperLayout = this.layout
    val start = wrapperLayout.getLineStart(line)
    val end = getLineEnd(line)
    // rects is sized from the layout parameter while the loop below fills the range of
    // this.layout's line, so this check stops the writes from running past the array when the two
    // disagree.
    if (rects.size < (end - start) * 2) {
        throwIllegalArgumentException("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
    }

    val measuredWord = TextCursorCache(this)
    // Each branch passes isInLtrParagraph as true exactly when paragraph and character direction
    // agree, and swaps the two measured values whenever the character is right-to-left, so the
    // value taken at i + 1 lands in the first slot.
    val isParagraphLtr = wrapperLayout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT

    var index = 0
    for (i in start until end) {
        val isCharRtl = wrapperLayout.isRtlCharAt(i)
        val (top, bottom) = if (isParagraphLtr && !isCharRtl) {
            val top = measuredWord.measureCursorTop(i, isAfter = false, isLastVisibleCharOnLine = false, isInLtrParagraph = true)
            val bottom = measuredWord.measureCursorTop(i + 1, isAfter = true, isLastVisibleCharOnLine = true, isInLtrParagraph = true)
            top to bottom
        } else if (isParagraphLtr && isCharRtl) {
            val top = measuredWord.measureCursorTop(i, isAfter = false, isLastVisibleCharOnLine = false, isInLtrParagraph = false)
            val bottom = measuredWord.measureCursorTop(i + 1, isAfter = true, isLastVisibleCharOnLine = true, isInLtrParagraph = false)
            bottom to top
        } else if (isCharRtl) {
            val top = measuredWord.measureCursorTop(i, isAfter = false, isLastVisibleCharOnLine = false, isInLtrParagraph = true)
            val bottom = measuredWord.measureCursorTop(i + 1, isAfter = true, isLastVisibleCharOnLine = true, isInLtrParagraph = true)
            bottom to top
        } else {
            val top = measuredWord.measureCursorTop(i, isAfter = false, isLastVisibleCharOnLine = false, isInLtrParagraph = false)
            val bottom = measuredWord.measureCursorTop(i + 1, isAfter = true, isLastVisibleCharOnLine = true, isInLtrParagraph = false)
            top to bottom
        }
        rects[index++] = top
        rects[index++] = bottom
    }

    // Split the line into its bidi runs.
    val bidiLayout = helper.layout
    val bidiLineStart = bidiLayout.getLineStart(line)
    val bidiLineEnd = bidiLayout.getLineEnd(line)
    val paragraphIndex = helper.findParagraphIndex(bidiLineStart, false)
    val paragraphStart = helper.getParagraphStart(paragraphIndex)
    val paragraphBidi: Bidi? = helper.getParagraphBidi(paragraphIndex)
    // createLineBidi takes paragraph-relative offsets, and run starts and limits come back
    // relative to the line, so bidiLineStart is added to make them absolute; an odd embedding
    // level marks a right-to-left run.
    val lineBidi = paragraphBidi?.createLineBidi(bidiLineStart - paragraphStart, bidiLineEnd - paragraphStart)
    val lineRuns = if (lineBidi != null) {
        Array(lineBidi.runCount) { runIndex ->
            BidiLineHelper.BidiRun(
                lineBidi.getRunStart(runIndex) + bidiLineStart,
                lineBidi.getRunLimit(runIndex) + bidiLineStart,
                lineBidi.getRunLevel(runIndex) % 2 == 1
            )
        }
    } else {
        // Without paragraph Bidi data, the whole line becomes one run with the direction of its
        // first character.
        arrayOf(BidiLineHelper.BidiRun(bidiLineStart, bidiLineEnd, bidiLayout.isRtlCharAt(bidiLineStart)))
    }

    // Iterate through bidi runs one at a time.
    val runs = if (traverseForward) lineRuns.indices else lineRuns.indices.reversed()
    for (runIndex in runs) {
        val run = lineRuns[runIndex]
        val isCurrentRunRtl = run.isRtl
        val runStart = run.start
        val runEnd = run.end
        // get the bounds for the current run
        val curRunBoundsLeft = if (isCurrentRunRtl) {
            rects[(runEnd - 1 - lineStart) * 2]
        } else {
            rects[(runStart - lineStart) * 2]
        }
        val curRunBoundsRight = if (isCurrentRunRtl) {
            getCharRight(runStart, lineStart, rects)
        } else {
            getCharRight(runEnd - 1, lineStart, rects)
        }

        if (curRunBoundsRight < targetRect.left || curRunBoundsLeft > targetRect.right) {
            // run is not in the rect horizontally so there isn't a char box in this run that
            // could get returned. continue to next run.
            continue
        }

        if (traverseForward) {
            // Character of the run closest to the left edge of the rect, found by binary search.
            val closestCharIndex = if (!isCurrentRunRtl && targetRect.left <= curRunBoundsLeft ||
                isCurrentRunRtl && targetRect.right >= curRunBoundsRight
            ) {
                runStart
            } else {
                var high = runEnd
                var low = runStart
                // low stays on a character whose first slot is on the near side of the edge, and
                // high stays on the far side or at runEnd. Example: LTR characters 10 to 14 with
                // first slots 0, 10, 20, 30, 40 and rect left 25; mid 12 (20) moves low to 12, mid
                // 13 (30) moves high to 13, so the result is 12, the character spanning 20 to 30.
                while (high - low > 1) {
                    val mid = (high + low) / 2
                    val midPosition = rects[(mid - lineStart) * 2]
                    if (!isCurrentRunRtl && midPosition > targetRect.left ||
                        isCurrentRunRtl && midPosition < targetRect.right
                    ) {
                        high = mid
                    } else {
                        low = mid
                    }
                }
                // In an RTL run, first slots fall as indices rise, so high is the character
                // holding the edge.
                if (isCurrentRunRtl) high else low
            }

            // Walk the segments forward until one satisfies the measurePredicate.
            val firstSegmentEnd = softHyphenIndex.nextEndBoundary(closestCharIndex)
            // A -1 from the boundary index skips this run; the first segment is clamped so that
            // its box is read only from this run's slots.
            if (firstSegmentEnd != -1) {
                val firstSegmentStart = softHyphenIndex.previousStartBoundary(firstSegmentEnd)
                if (firstSegmentStart < runEnd) {
                    var segmentStart = if (firstSegmentStart >= runStart) firstSegmentStart else runStart
                    var segmentEnd = if (firstSegmentEnd > runEnd) runEnd else firstSegmentEnd

                    // One RectF is reused for every segment; only left and right change, while top
                    // and bottom stay at the line's vertical bounds.
                    val segmentRect = RectF(0f, lineTop, 0f, lineBottom)
                    while (true) {
                        segmentRect.left =
                            if (isCurrentRunRtl) rects[(segmentEnd - 1 - lineStart) * 2]
                            else rects[(segmentStart - lineStart) * 2]
                        segmentRect.right = if (isCurrentRunRtl)
                            getCharRight(segmentStart, lineStart, rects) else
                            getCharRight(segmentEnd - 1, lineStart, rects)

                        val shouldInclude = measurePredicate(segmentRect, targetRect) as Boolean

                        if (shouldInclude) {
                            return segmentStart
                        }

                        // The walk stops on -1 or once the next segment starts outside the run,
                        // and the outer loop then moves on to the next run.
                        segmentStart = softHyphenIndex.nextStartBoundary(segmentStart)
                        if (segmentStart == -1 || segmentStart >= runEnd) {
                            break
                        }
                        segmentEnd = softHyphenIndex.nextEndBoundary(segmentStart)
                        if (segmentEnd > runEnd) {
                            segmentEnd = runEnd
                        }
                    }
                }
            }
        } else {
            // Character of the run closest to the right edge of the rect, found by binary search.
            val closestCharIndex = if (!isCurrentRunRtl && targetRect.right >= curRunBoundsRight ||
                isCurrentRunRtl && targetRect.left <= curRunBoundsLeft
            ) {
                runEnd - 1
            } else {
                var high = runEnd
                var low = runStart
                while (high - low > 1) {
                    val mid = (high + low) / 2
                    val midPosition = rects[(mid - lineStart) * 2]
                    if (!isCurrentRunRtl && midPosition > targetRect.right ||
                        isCurrentRunRtl && midPosition < targetRect.left
                    ) {
                        high = mid
                    } else {
                        low = mid
                    }
                }
                if (isCurrentRunRtl) high else low
            }

            // Walk the segments backward until one satisfies the measurePredicate.
            val lastSegmentStart = softHyphenIndex.previousStartBoundary(closestCharIndex + 1)
            if (lastSegmentStart != -1) {
                val lastSegmentEnd = softHyphenIndex.nextEndBoundary(lastSegmentStart)
                if (lastSegmentEnd > runStart) {
                    var segmentStart = if (lastSegmentStart < runStart) runStart else lastSegmentStart
                    var segmentEnd = if (lastSegmentEnd <= runEnd) lastSegmentEnd else runEnd

                    val segmentRect = RectF(0f, lineTop, 0f, lineBottom)
                    while (true) {
                        segmentRect.left =
                            if (isCurrentRunRtl) rects[(segmentEnd - 1 - lineStart) * 2]
                            else rects[(segmentStart - lineStart) * 2]
                        segmentRect.right = if (isCurrentRunRtl)
                            getCharRight(segmentStart, lineStart, rects) else
                            getCharRight(segmentEnd - 1, lineStart, rects)

                        val shouldInclude = measurePredicate(segmentRect, targetRect) as Boolean

                        if (shouldInclude) {
                            // The backward search reports the segment's end offset rather than its
                            // start.
                            return segmentEnd
                        }

                        // Stopping at runStart keeps the walk inside this run, and the clamp below
                        // trims a segment that begins before it.
                        segmentEnd = softHyphenIndex.previousEndBoundary(segmentEnd)
                        if (segmentEnd == -1 || segmentEnd <= runStart) {
                            break
                        }
                        segmentStart = softHyphenIndex.previousStartBoundary(segmentEnd)
                        if (segmentStart < runStart) {
                            segmentStart = runStart
                        }
                    }
                }
            }
        }
    }

    // Reached when no run had a segment accepted by measurePredicate, or when every run lay
    // outside targetRect horizontally.
    return -1
}
