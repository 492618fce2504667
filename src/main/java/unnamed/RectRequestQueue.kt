/*
 * Holds rectangle requests and sends them RectEvents. Each request is linked either into a chain
 * stored under its key in requestsById or into a fallback list that starts at head. update records
 * the latest offset, bounds, matrix and packed key, and reports whether any changed. dispatch
 * emits to a request only for a newer token, and emit builds an event that carries the last packed
 * key as its token.
 */
package unnamed

class RectRequestQueue {
    inner class RectRequest(
        val key: Int,
        val nodeRef: mj0.a,
        val callback: TaggedLambda,
    ) {
        /** Next request in the intrusive queue chain. */
        var next: RectRequest? = null
        /**
         * dispatch passes these two values to emit as the bounds offset and size.
         */
        var sourceOffset: Long = 0L
        var sourceSize: Long = 0L

        /** Generation of the last emission; [Long.MIN_VALUE] until the first one. */
        var generation: Long = Long.MIN_VALUE

        /**
         * Builds one event and hands it to callback; nothing is sent when the tracked node's i()
         * is false.
         */
        fun emit(
            boundsOffset: Long,
            boundsSize: Long,
            trigger: Long,
            sampledPoint: Long,
            mappingMatrix: FloatArray?,
        ) {
            val token = lastKey
            val start = LocalCoordinatesResolver.coordinatorForProjection(nodeRef, 2)
            val tracked = LocalCoordinatesResolver.layoutNodeOf(nodeRef)
            val event = if (!tracked.i()) {
                null
            } else if (tracked.outerCoordinator === start) {
                RectEvent(boundsOffset, boundsSize, trigger, sampledPoint, token, mappingMatrix, nodeRef)
            } else {
                // Convert the packed integer offset to a packed float offset and map it through the outer coordinator.
                val localOffset = ((boundsOffset and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or
                    ((boundsOffset shr 32).toInt().toFloat().toRawBits().toLong() shl 32)
                // In this branch boundsSize is unused. The bottom-right is the mapped top-left
                // plus the start coordinator's size c, added separately in the low and high 32-bit
                // halves so no carry crosses halves; top-left (10, 20) plus size (5, 8) gives (15,
                // 28).
                val coordinatorSize = start.c
                val topLeft = rz5.y(tracked.outerCoordinator.P(start, localOffset))
                val bottomRight = (((topLeft and 0xffffffffL).toInt() + (coordinatorSize and 0xffffffffL).toInt()).toLong() and 0xffffffffL) or
                    (((topLeft shr 32).toInt() + (coordinatorSize shr 32).toInt()).toLong() shl 32)
                RectEvent(topLeft, bottomRight, trigger, sampledPoint, token, mappingMatrix, nodeRef)
            } ?: return
            callback(event)
        }

        /** Unlinks this request from the chain stored under its key, or else from the head list. */
        fun cancel() {
            // When g finds nothing under key, the request can only be in the head list.
            val indexedRequest = requestsById.g(key)
            if (indexedRequest == null) {
                cancelFromHead()
                return
            }
            if (indexedRequest !== this) {
                // Store the indexed request under its key again.
                val index = requestsById.d(key)
                requestsById.b[index] = key
                requestsById.c[index] = indexedRequest
                // Walks the chain from its stored first request; if this request is not in it, the
                // head list is searched instead.
                var previous = indexedRequest
                var current = indexedRequest.next
                while (current != null) {
                    if (current === this) {
                        previous.next = current.next
                        next = null
                        return
                    }
                    previous = current
                    current = current.next
                }
                cancelFromHead()
                return
            }
            // This request was first in its chain, so its successor, if there is one, becomes the
            // stored first request.
            val next = next
            this.next = null
            if (next != null) {
                val index = requestsById.d(key)
                requestsById.b[index] = key
                requestsById.c[index] = next
                return
            }
            // With no successor left, the node's rect entry is updated, unless d() is false or g
            // equals -4.
            val source = LocalCoordinatesResolver.layoutNodeOf(nodeRef.node)
            if (source.d()) {
                val rectManager = d57.a(source).rectManager
                if (source.g != -4) {
                    val rects = rectManager.c
                    val index = rectManager.c(source)
                    // The masked write below clears bits 63 and 60 of the long at index + 2 and
                    // keeps every other bit.
                    val values = rects.b as LongArray
                    // Clear the top flag bits of this node's entry.
                    values[index + 2] = values[index + 2] and 0x6fffffffffffffffL
                }
            }
        }

        /**
         * Unlinks this request from the head list and does nothing if it is not linked there.
         */
        private fun cancelFromHead() {
            if (head === this) {
                head = next
                next = null
                return
            }
            var previous: RectRequest? = head
            var current = head?.next
            while (current != null) {
                if (current === this) {
                    previous?.next = current.next
                    next = null
                    return
                }
                previous = current
                current = current.next
            }
        }
    }

    /**
     * Maps a key to the first request of its chain; further requests with that key follow through
     * next.
     */
    val requestsById = k38<RectRequest>()
    var head: RectRequest? = null

    var lastSeen = -1L

    var lastBounds = 0L
    var lastOffset = 0L
    /**
     * Packed fraction and key from the last update; emit copies it into each event as the token.
     */
    var lastKey = 0L
    var lastMatrix: FloatArray? = null

    /** Stores the new inputs and returns whether any of them changed. */
    fun update(
        offset: Long,
        bounds: Long,
        matrix: FloatArray?,
        fraction: Int,
        key: Int,
    ): Boolean {
        var updated = false
        if (!PackedIntPair.areEqual(bounds, lastBounds)) {
            updated = true
            lastBounds = bounds
        }
        if (!PackedIntPair.areEqual(offset, lastOffset)) {
            updated = true
            lastOffset = offset
        }
        // A non-null matrix counts as a change without its contents being compared.
        if (matrix != null) {
            updated = true
            lastMatrix = matrix
        }
        val previous = lastKey
        // Puts fraction in the high 32 bits and key in the low 32: fraction 1 and key 2 give
        // 0x0000000100000002, and a negative key keeps only its low 32 bits.
        var nextIndex = (fraction.toLong() shl 32) or (key.toLong() and 0xffffffffL)
        if (nextIndex != previous) {
            updated = true
            lastKey = nextIndex
        }
        return updated
    }

    /** Emits to [request] unless it was already emitted for [token] or a newer generation. */
    fun dispatch(
        request: RectRequest,
        trigger: Long,
        sampledPoint: Long,
        mappingMatrix: FloatArray?,
        token: Long,
    ) {
        val requestGeneration = request.generation
        // The subtraction compares tokens with wraparound. MIN_VALUE needs its own check because
        // token minus MIN_VALUE overflows: token 0 gives MIN_VALUE, which is not above zero. With
        // generation 5, token 5 is skipped and token 6 emits.
        if (token - requestGeneration > 0 || requestGeneration == Long.MIN_VALUE) {
            request.generation = token
            request.emit(request.sourceOffset, request.sourceSize, trigger, sampledPoint, mappingMatrix)
        }
    }
}
