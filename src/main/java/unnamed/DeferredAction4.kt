/*
 * Runs one of two deferred actions chosen by kind. Kind 0 hands target to payload as an event
 * callback; any other kind scrolls the target host's list to payload's last index.
 */
package unnamed

class DeferredAction4(
    val payload: Any?,
    private val target: Any?,
    val kind: Byte
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind.toInt()) {
            0 -> (payload as (ItemEvent) -> Unit).invoke(target as ItemEvent)
            else -> {
                val items = payload as List<*>
                // Scroll to the last item when there is one
                if (items.isNotEmpty()) {
                    val list = (target as ListHost).list
                    list.scroller.scrollToPosition(items.size - 1)
                }
            }
        }
    }
}
