/*
 * Wraps a Timeout and passes every call straight to delegate, which is a var so it can be swapped.
 * Calls that return a Timeout return the delegate's result, not this wrapper.
 */
package unnamed

import java.io.IOException

class ForwardingTimeout(var delegate: Timeout) : Timeout() {
    override fun a(): Timeout =
        delegate.a()

    override fun b(): Timeout =
        delegate.b()

    override fun c(): Long =
        delegate.c()

    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout =
        delegate.deadlineNanoTime(deadlineNanoTime)

    override fun hasDeadline(): Boolean =
        delegate.hasDeadline()

    @Throws(IOException::class)
    override fun throwIfReached() =
        delegate.throwIfReached()

    override fun g(timeout: Long): Timeout =
        delegate.g(timeout)
}
