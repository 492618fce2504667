package unnamed

/**
 * Receives callbacks from a [SocketConnection]. Every callback is a no-op by default,
 * so subclasses override only the ones they need.
 */
abstract class SocketEventListener {

    /**
     * Called when the connection is open.
     */
    open fun onOpen(socket: SocketConnection, response: Response) {}

    /**
     * Called when an event arrives.
     *
     * @param channel  The channel of the event, if any.
     * @param eventName  The name of the event, if any.
     * @param payload  The event data.
     */
    open fun onEvent(
        socket: SocketConnection,
        channel: String?,
        eventName: String?,
        payload: String
    ) {}

    /**
     * Called when the connection fails.
     *
     * @param t  The underlying exception, if available.
     * @param response  The response, if available.
     */
    open fun onFailure(socket: SocketConnection, t: Throwable?, response: Response?) {}

    /**
     * Called after the connection has been closed.
     */
    open fun onClosed(socket: SocketConnection) {}

}
