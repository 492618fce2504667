/*
 * A (Int) -> Boolean function object that answers whether a status code is in
 * EventSender.retriableStatusCodes; its FunctionReference metadata names it
 * isEventsRetriableStatusCode, and callers can share the single instance.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class RetriableStatusCodeFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, owner, name, signature, flags), (Int) -> Boolean {
    companion object {
        @JvmField
        val instance = RetriableStatusCodeFunction(
            1,
            EventSender::class.java,
            "isEventsRetriableStatusCode",
            "isEventsRetriableStatusCode(I)Z",
            1
        )
    }

    override operator fun invoke(statusCode: Int): Boolean =
        EventSender.retriableStatusCodes.contains(statusCode)
}
