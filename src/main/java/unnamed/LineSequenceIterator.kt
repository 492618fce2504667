/*
 * Splits text into lines lazily, treating \n, \r\n and a lone \r as breaks; hasNext finds and
 * caches the next break, and next consumes it.
 */
package unnamed

internal class LineSequenceIterator(private val text: CharSequence) : Iterator<String> {

    /**
     * 0 means not yet computed, 1 means a line is ready, 2 means exhausted.
     */
    private var state: Byte = 0
    private var startIndex: Int = 0
    private var lineEnd: Int = 0
    // Length of the line break after the current line; -1 once the last line has been found
    private var delimiterLength: Int = 0

    override fun hasNext(): Boolean {
        if (state != 0.toByte()) return state == 1.toByte()

        val length: Int = text.length
        if (delimiterLength < 0) {
            state = 2
            return false
        }

        var newlineLength = -1
        var j: Int = length
        for (i in startIndex until text.length) {
            when (text[i]) {
                '\n' -> newlineLength = 1
                '\r' -> newlineLength = if (i + 1 < text.length && text[i + 1] == '\n') 2 else 1
                else -> continue
            }
            j = i
            break
        }

        state = 1
        delimiterLength = newlineLength
        lineEnd = j
        return true
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        val line = text.subSequence(startIndex, lineEnd).toString()
        // For "a\r\nb" the first line ends at 1 and start jumps to 3; the last line adds the -1
        // delimiter, which makes the following hasNext stop. Empty text yields one empty line.
        startIndex = lineEnd + delimiterLength
        return line
    }
}
