package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Segment of SEGMENT_SIZE slots. Each slot stores its element and its state side by side in cells.
 */
class ChannelSegment<E>(
    id: Long,
    prev: ChannelSegment<E>?,
    val channel: EventChannel<E>,
    startWith: Int,
) : Segment<ChannelSegment<E>>(id, prev, startWith) {

    override val numberOfSlots: Int
        get() = SEGMENT_SIZE

    // Each slot takes two array positions: the element at index * 2 and the state at index * 2 + 1.
    val cells = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    override fun onSlotCleaned(index: Int, context: CoroutineContext) {
        // Indices from SEGMENT_SIZE upwards refer to the sending side of a slot.
        val isSender = index >= SEGMENT_SIZE
        // Example: with SEGMENT_SIZE of 32, index 35 is slot 3 on the sending side, and index 3 is
        // slot 3 on the receiving side.
        var i = index
        if (isSender) i -= SEGMENT_SIZE
        // The element is read once, before the cell is cleared.
        val element = cells[i * 2]
        while (true) {
            val state = getState(i)
            when {
                // A suspended party: mark the cell as interrupted, retrying if the state changed meanwhile.
                state is Waiter || state is ExpandBufferWaiter -> {
                    if (!casState(i, state, if (isSender) INTERRUPTED_SEND else INTERRUPTED_RCV)) {
                        continue
                    }
                    // The element is cleared only after the CAS wins, so a party that changed the
                    // state first keeps it.
                    setElement(i, null)
                    onCellDone(i, isReceiver = !isSender)
                    if (isSender) {
                        // Uses the element read before clearing, so the callback still gets the
                        // value.
                        channel.onUndeliveredElement?.let { onUndeliveredElement ->
                            callOrReportUndelivered(onUndeliveredElement, element, context)
                        }
                    }
                }

                // Already interrupted: only the element has to be dropped.
                state === INTERRUPTED_SEND ||
                        state === INTERRUPTED_RCV -> {
                    setElement(i, null)
                    if (isSender) {
                        channel.onUndeliveredElement?.let { onUndeliveredElement ->
                            callOrReportUndelivered(onUndeliveredElement, element, context)
                        }
                    }
                }

                // A resumption is in progress; wait until it finishes.
                state === RESUMING_BY_EB ||
                        state === RESUMING_BY_RCV -> continue

                // Nothing to clean up in these states.
                state === DONE_RCV ||
                        state === BUFFERED ||
                        state === CHANNEL_CLOSED -> {
                }

                else -> error("unexpected state: $state")
            }
            // Every handled state ends here. Only a lost CAS or a resumption in progress loops
            // again.
            return
        }
    }

    fun setElement(index: Int, element: Any?) {
        cells[index * 2] = element
    }


    fun getState(index: Int): Any? = cells[index * 2 + 1]
    fun setState(index: Int, state: Any?) {
        cells[index * 2 + 1] = state
    }

    fun casState(index: Int, from: Any?, to: Any?) =
        cells.compareAndSet(index * 2 + 1, from, to)

    fun onCellDone(index: Int, isReceiver: Boolean) {
        // Example: id 2, index 5 with SEGMENT_SIZE 32 gives global index 69.
        val globalIndex = this.id * SEGMENT_SIZE + index
        if (isReceiver) {
            channel.onReceiverCancelled(globalIndex)
        }

        // Runs for both senders and receivers. Only receivers notify the channel.
        incrementPointers()
    }

}
