/*
 * Collects an AnnotatedString's annotation ranges that touch a character span, optionally keeping
 * only items a predicate accepts; filterRange reads them through allAnnotations and uses overlaps
 * to decide which ranges touch the span.
 */
@file:JvmName("AnnotatedSpans")

package unnamed

import androidx.compose.ui.text.AnnotatedString

fun AnnotatedString.filterRange(start: Int, end: Int, predicate: ((Any?) -> Boolean)?): List<AnnotatedString.Range<out Any?>>? {
    if (start == end) return null

    val annotatedStrings = allAnnotations().takeIf { it.isNotEmpty() } ?: return null
    // A span covering the whole text needs no clipping, so ranges keep their original offsets.
    return if (start == 0 && end >= text.length) {
        predicate?.let { p ->
            buildList(annotatedStrings.size) {
                annotatedStrings.filterTo(this) {
                    p(it.item)
                }
            }
        } ?: annotatedStrings
    } else {
        buildList(annotatedStrings.size) {
            for (i in annotatedStrings) {
                if (predicate != null && !predicate(i.item)) continue
                if (overlaps(start, end, i.start, i.end)) {
                    // Clips to the span and shifts to span-relative offsets: span 2..5 with range
                    // 0..3 gives 0..1.
                    add(AnnotatedString.Range(
                        item = i.item,
                        start = i.start.coerceIn(start, end) - start,
                        end = i.end.coerceIn(start, end) - start,
                        tag = i.tag))
                }
            }
        }
    }
}

/** Every annotation of this string, read through the public flatMapAnnotations. */
private fun AnnotatedString.allAnnotations(): List<AnnotatedString.Range<out AnnotatedString.Annotation>> =
    buildList { flatMapAnnotations { range -> add(range); listOf(range) } }

/**
 * Half-open overlap, plus empty ranges match on equal starts: 3..3 against 3..7 is true.
 */
fun overlaps(start: Int, end: Int, start2: Int, end2: Int): Boolean = (start < end2 && start2 < end) || ((start == end || start2 == end2) && start == start2)

val EMPTY = AnnotatedString("")
