/*
 * Keeps text-field history as a singly linked list running from head, the newest entry, back
 * through previous links. append ignores a value equal to head. When only the non-text part
 * differs, it replaces head in place. Any other change pushes a new node.
 */
package unnamed

class TextHistory {
    private var head: HistoryNode? = null

    private class HistoryNode(
        var previous: HistoryNode?,
        var item: TextFieldValue
    )

    private val maxLength = 100_000
    private var totalLength = 0
    private var lastMerged: HistoryNode? = null
    private var lastTimestamp: Long? = null
    private var isMerging: Boolean = false

    fun append(textValue: TextFieldValue) {
        isMerging = false

        if (textValue == head?.item) return
        val isSameText = textValue.text == head?.item?.text

        if (isSameText) {
            head?.item = textValue
        } else {
            head = HistoryNode(previous = head, item = textValue)
            lastMerged = null
            totalLength += textValue.text.length

            // Over the limit: drop the oldest entry.
            if (totalLength > maxLength) {
                var last = head
                if (last?.previous == null) return
                // Walks to the second-oldest node and cuts it off. For example, with C→B→A the
                // walk stops at B, and A is dropped.
                while (last?.previous?.previous != null) {
                    last = last.previous
                }
                last?.previous = null
            }
        }
    }
}
