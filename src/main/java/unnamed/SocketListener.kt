/*
 * Base callback type for a socket connection; all four hooks do nothing by default, so subclasses
 * override only what they need.
 */
package unnamed

    abstract class SocketListener {
        open fun onOpen(webSocket: SocketConnection, response: SocketResponse) {}
        open fun onEvent(webSocket: SocketConnection, eventId: String?, event: String?, data: String) {}
        open fun onFailure(webSocket: SocketConnection, t: Throwable?, response: SocketResponse?) {}
        open fun onClosed(webSocket: SocketConnection) {}
    }
