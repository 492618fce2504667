/*
 * Exposes the channel flow's collectTo as a function value that takes the producer scope.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope

val <T> ChannelFlow<T>.collectToFun: suspend (ProducerScope<T>) -> Unit
    get() = { collectTo(it) }
