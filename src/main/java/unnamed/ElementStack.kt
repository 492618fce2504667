/*
 * Queues operations, each a RowEncoder whose int and object arguments sit end to end in shared
 * arrays, and then replays them in push order. push reserves argument space, the Writers helpers
 * fill the newest entry's object slots, and applyAll walks a Cursor so that each operation reads
 * its own arguments by offset. The stack is cleared after replay.
 */
package unnamed

import java.util.Arrays

class ElementStack : AbstractRowEncoder(20.toByte()) {
    var count = 0

    var entries = arrayOfNulls<RowEncoder>(16)

    var intCount = 0
    var ints = IntArray(16)

    var objectCount = 0
    var objects = arrayOfNulls<Any>(16)

    fun push(element: RowEncoder) {
        // Grows by min(count, 1024), so capacity doubles up to 1024 entries and then gains 1024
        // each time.
        if (count == entries.size) {
            entries =
                entries.copyOf(count + minOf(count, 1024))
        }
        if (intCount + element.intSize > ints.size) {
            // Example: with size 16, intCount 14 and intSize 4, 18 slots are needed, so the array
            // grows to max(32, 18) = 32.
            ints = ints.copyOf(maxOf(ints.size + minOf(ints.size, 1024), intCount + element.intSize))
        }
        if (objectCount + element.objectSize > objects.size) {
            objects = objects.copyOf(maxOf(objects.size + minOf(objects.size, 1024), objectCount + element.objectSize))
        }
        // Argument values are not written here; the Writers helpers fill them afterwards, relative
        // to this last entry.
        entries[count++] = element
        intCount += element.intSize
        objectCount += element.objectSize
    }

    fun clear() {
        count = 0
        intCount = 0
        // Nulls the used object slots so that replayed arguments are not kept reachable; ints hold
        // no references and need no reset.
        Arrays.fill(objects, 0, objectCount, null)
        objectCount = 0
    }

    fun applyAll(
        node: NodeOperations<*>,
        slots: SlotTableWriter,
        rememberManager: RememberTracker,
        errorContext: ApplyErrorContext?
    ) {
        if (count != 0) {
            val cursor = Cursor()
            while (true) {
                val owner = entries[cursor.index]!!
                val tc = owner.location(cursor)
                try {
                    owner.apply(cursor, node, slots, rememberManager, errorContext)
                } catch (e: Throwable) {
                    // The rethrow skips clear(), so a failed replay leaves the stack filled.
                    if (errorContext != null) Exceptions.attachTrace(e, TraceLambda(tc, slots, errorContext, 9.toByte()))
                    throw e
                }
                // Step the cursor past the operation just applied
                val index = cursor.index
                val size = count
                if (index >= size) break
                val current = entries[index]!!
                // Advancing by this entry's sizes makes intAt(0) and objectAt(0) address the next
                // entry's first argument.
                cursor.intOffset += current.intSize
                cursor.objectOffset += current.objectSize
                cursor.index = index + 1
                if (cursor.index >= size) break
            }
        }
        clear()
    }

    object Writers {
        fun <T> ElementStack.writeAt(offset: Int, value: T) {
            // The tail is the newest entry's first object slot; on an empty stack this reads
            // entries[-1] and throws.
            objects[objectCount - entries[count - 1]!!.objectSize + offset] = value
        }

        fun <T, U> ElementStack.writePair(
            offset1: Int,
            value1: T,
            offset2: Int,
            value2: U
        ) {
            val tail = objectCount - entries[count - 1]!!.objectSize
            val objects = objects
            objects[tail + offset1] = value1
            objects[tail + offset2] = value2
        }

        fun ElementStack.writeTriple(
            value1: Any?,
            value2: Any?,
            value3: Any?
        ) {
            val tail = objectCount - entries[count - 1]!!.objectSize
            val objects = objects
            objects[tail + 0] = value1
            objects[tail + 1] = value2
            objects[tail + 2] = value3
        }
    }

    inner class Cursor {

        var index = 0

        var intOffset = 0

        fun intAt(offset: Int): Int = ints[intOffset + offset]

        var objectOffset = 0

        @Suppress("UNCHECKED_CAST")
        fun <T> objectAt(offset: Int): T = objects[objectOffset + offset] as T
    }

    override fun isEmpty(): Boolean = count == 0
}
