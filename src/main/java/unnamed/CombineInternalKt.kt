/*
 * Merges several flows into snapshots of their latest values. One coroutine per flow sends each
 * value, tagged with its index, into a shared channel. The calling coroutine stores each value in
 * objects and, once every slot has been filled, calls transform once per drained batch. The
 * channel closes when the last collector ends, which ends the receive loop.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import java.util.concurrent.atomic.AtomicInteger

suspend fun combineInternal(
    c: FlowCollector<Any?>,
    arrayFactory: () -> Array<Any?>?,
    transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    flows: Array<Flow<Any?>>
) {
    val flowsSize = flows.size
    // With no flows, nothing is collected and transform never runs.
    if (flowsSize == 0) {
        return
    }
    val arraySize = flowsSize
    val objects = Array<Any?>(arraySize) { null }
    objects.fill(dsd.l, 0, arraySize)
    val sharedChannel = Channel<IndexedValue<Any?>>(flowsSize)
    val count = AtomicInteger(flowsSize)
    coroutineScope {
        for (i in 0..<flowsSize) {
            launch {
                try {
                    flows[i].collect(object : FlowCollector<Any?> {
                        override suspend fun emit(value: Any?) {
                            sharedChannel.send(IndexedValue(i, value))
                            yield()
                        }
                    })
                } finally {
                    // Decrementing in finally counts failed or cancelled collectors too, so
                    // whichever collector finishes last closes the channel.
                    if (count.decrementAndGet() == 0) {
                        sharedChannel.close()
                    }
                }
            }
        }
        // Per-slot epoch of the last update; a repeated slot within one batch ends the batch.
        val intArray = ByteArray(flowsSize)
        var countLocal = flowsSize
        var epoch: Byte = 1
        while (true) {
            var indexedValue: IndexedValue<Any?>? = sharedChannel.receiveCatching().getOrNull() ?: break
            while (indexedValue != null) {
                val nextIndex = indexedValue.index
                val value = indexedValue.value
                val currentValue = objects[nextIndex]
                objects[nextIndex] = value
                if (currentValue === dsd.l) {
                    countLocal--
                }

                val valueEpoch = intArray[nextIndex]
                if (valueEpoch == epoch) {
                    break
                }
                intArray[nextIndex] = epoch
                indexedValue = sharedChannel.tryReceive().getOrNull()
            }
            // Example with two flows: A emits 1, so countLocal goes from 2 to 1 and nothing is
            // passed on; B then emits 2, countLocal reaches 0 and transform gets [1, 2].
            if (countLocal == 0) {
                val functionInvoked: Array<Any?>? = arrayFactory.invoke()
                if (functionInvoked == null) {
                    // Without a factory, transform receives the live objects array, which later
                    // updates overwrite.
                    transform.invoke(c, objects)
                } else {
                    objects.copyInto(functionInvoked)
                    transform.invoke(c, functionInvoked)
                }
            }
            epoch = (epoch + 1).toByte()
        }
    }
}
