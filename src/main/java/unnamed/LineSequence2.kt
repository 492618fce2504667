/*
 * Presents a BufferedReader's lines as a read-only collection, reading one line ahead in hasNext
 * and handing it out in next.
 */
package unnamed

import java.io.BufferedReader

internal class LineSequence2(
    private val reader: BufferedReader
) : CollectionContract.ReadOnlyCollection<String> {

    /**
     * Every iterator shares the one reader, so iterating again resumes after lines already
     * consumed.
     */
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val line = nextValue
            nextValue = null
            return line!!
        }
    }
}
