/*
 * Forwards each onEvent database to the wrapped listener as a WorkDatabase2.Callback.
 */
package unnamed

class ActionListenerAdapter(private val listener: LambdaDispatcher6) : WorkDatabase2.Callback() {
    override fun onEvent(database: SupportDatabase) {
        listener(database)
    }
}
