/*
 * Splits text into lines lazily, treating \n, \r and \r\n as delimiters; hasNext scans to the next
 * delimiter and caches it until next consumes that line.
 */
package unnamed

class LineIterator(private val text: CharSequence) : Iterator<String> {

    private var state = 0 // 0 = not calculated, 1 = ready, 2 = done
    private var delimiterLength = 0 // -1 once the last line has been found
    private var lineEnd = 0
    private var start = 0

    override fun hasNext(): Boolean {
        when (state) {
            1 -> return true
            2 -> return false
        }

        // A length of -1 means the last line ran to the end of the text, so iteration stops.
        if (delimiterLength < 0) {
            state = 2
            return false
        }

        var foundDelimiterLength = -1
        var delimiterStart = text.length
        for (i in start until text.length) {
            val char = text[i]
            if (char == '\n' || char == '\r') {
                foundDelimiterLength = if (char == '\r' && (i + 1 < text.length) && text[i + 1] == '\n') {
                    2
                } else {
                    1
                }
                delimiterStart = i
                break
            }
        }

        state = 1
        delimiterLength = foundDelimiterLength
        lineEnd = delimiterStart
        return true
    }

    override fun next(): String {
        if (hasNext()) {
            state = 0
            val end = lineEnd
            val lineStart = start
            // Skips the delimiter: in "a\r\nb" the first line ends at 1 with length 2, so the next
            // starts at 3; a trailing delimiter yields a final empty line.
            start = delimiterLength + end
            return text.subSequence(lineStart, end).toString()
        }
        throw NoSuchElementException()
    }
}
