/*
 * Delivers one new ListenerEvent to each added consumer on its executor right away; removal does
 * nothing, so no listener is kept.
 */
package unnamed

import android.content.Context
import java.util.concurrent.Executor

open class CallbackRegistry : ListenerRegistry {

    override fun addListener(
        context: Context,
        listenerExecutor: Executor,
        consumer: Consumer<ListenerEvent>
    ) {
        listenerExecutor.execute {
            consumer.accept(ListenerEvent())
        }
    }

    override fun removeListener(consumer: Consumer<ListenerEvent>) {}
}
