package unnamed

import java.util.Locale
import kotlin.math.roundToLong

// Library code copied into the app's utility object (a pager scroll offset, a serializer source, a
// bounded byte buffer, a database table-invalidation flow, a media frame buffer size). Nothing in the
// build calls them, and they need types the tree does not hold, so they sit in this file, which
// the build leaves out, as extensions of the same object (callers still write Object.x(...)).

fun FreepikUtils.computeDuration(source: PagerState): Long {
    // Page 3, page size 400 and fraction 0.25 give 1200 + 100 = 1300.
    return source.currentPage.toLong() * source.pageSizeWithSpacing +
        (source.currentPageOffsetFraction * source.pageSizeWithSpacing).roundToLong()
}

fun FreepikUtils.newTypedSource(
    mimeType: String,
    serializer: ReadWriteSource
): SerializationImpl {
    return SerializationImpl(
        mimeType,
        ChunkedByteSequence(serializer)
    )
}

fun FreepikUtils.newBuffer(capacity: Int): BoundedBuffer {
    return BoundedBuffer(
        Buffer2(),
        (1 shl 20).coerceAtMost(capacity.coerceAtLeast(1 shl 12))
    )
}

fun FreepikUtils.createTableObservable(
    invalidationTracker: WorkDatabase2,
    db: Boolean,
    vararg tableNames: String,
    fn: (Any?) -> Any?
): QueryResultFlow {
    val tracker = invalidationTracker.invalidationTracker
    checkDatabase(tracker.database)
    val trackerImpl = tracker.implementation

    // Views are replaced by the tables they read from.
    val resolvedTableNames = buildSet {
        for (tableName in tableNames) {
            // Lookups use lowercase with Locale.ROOT. buildSet drops duplicates when views
            // share tables.
            val viewTables = trackerImpl.viewTables[tableName.lowercase(Locale.ROOT)]
            if (viewTables != null) {
                addAll(viewTables)
            } else {
                add(tableName)
            }
        }
    }.toTypedArray()
    val tableIds = IntArray(resolvedTableNames.size) { index ->
        val tableName = resolvedTableNames[index]
        // An unknown table name fails immediately rather than never emitting.
        trackerImpl.tableIdLookup[tableName.lowercase(Locale.ROOT)]
            ?: throw IllegalArgumentException("There is no table with name $tableName")
    }

    val producer = TableInvalidationProducer(trackerImpl, tableIds, true, resolvedTableNames, null)
    val invalidations = ProducerFlow(producer)
    val startAction = ObserverStartAction(tracker, null)
    val started = StartFlow(startAction, invalidations)
    val stopAction = ObserverStopAction(tracker, null)
    // Observation starts when collected and stops when the flow completes.
    val observed = bufferFlow(CompletionFlow(started, stopAction), -1)
    return QueryResultFlow(observed, invalidationTracker, db, fn)
}

// Consecutive frames with the same size (count when vertical, length otherwise) form a group
// that contributes its largest span. Frames sized -1 are skipped. Sizes [10,10,20] with spans
// [5,7,3] give (7+3)/2 = 5, plus bitrate.
fun FreepikUtils.computeVisibleSize(indexInfo: FrameSource2): Int {
    val lastTransform = indexInfo.format == Orientation2.Vertical
    val keyframeRanges = indexInfo.frames
    if (keyframeRanges.isEmpty()) return 0

    var totalSpan = 0
    var count = 0
    var i = 0

    while (i < keyframeRanges.size) {
        val keyframe = indexInfo.frames[i]
        val keyframeMediaSize = keyframe.run { if (lastTransform) this.count else this.length }

        if (keyframeMediaSize == -1) {
            i++
            continue
        }

        // Take the largest size among the consecutive items on the same line.
        var span = 0
        while (i < keyframeRanges.size) {
            val ki = indexInfo.frames[i]
            if ((if (lastTransform) ki.count else ki.length) != keyframeMediaSize) break
            span =
                maxOf(
                    a = span,
                    b = if (lastTransform) keyframeRanges[i].run { (timestamp and 0xFFFFFFFF) }
                        .toInt() else keyframeRanges[i].run { (timestamp shr 32) }.toInt()
                )
            i++
        }
        totalSpan += span
        count++
    }

    if (count == 0) return 0
    val averageSpanPerRotation = totalSpan / count
    val requiredBufferSize = averageSpanPerRotation + indexInfo.bitrate

    return requiredBufferSize
}
