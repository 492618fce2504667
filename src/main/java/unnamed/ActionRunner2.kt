/*
 * Notifies each of the first size observers in order, reading the handlers' backing array directly
 * and passing a lambda that yields the action.
 */
package unnamed

class ActionRunner2 : ActionRunner {

    val handlers = ArrayVector<AttachObserver>(arrayOfNulls(16))

    override suspend fun run(action: ComposeResult) {
        val content = handlers.content
        val size = handlers.size
        for (index in 0 until size) {
            val observer = content[index] as AttachObserver
            observer.notify { action }
        }
    }
}
