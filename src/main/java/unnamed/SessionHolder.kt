/*
 * Wraps a session item; its init reads session.title and discards the value.
 */
package unnamed

class SessionHolder(
    internal val session: ItemWithMetadata
) {
    init {
        session.title
    }
}
