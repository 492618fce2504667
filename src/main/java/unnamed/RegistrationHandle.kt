/*
 * Removes one provider under its key and puts the key's list back only if other providers remain,
 * so keys left empty disappear.
 */
package unnamed

class RegistrationHandle(
    private val source: MutableOpenMap<String, MutableList<() -> Any?>>,
    private val name: String,
    private val callback: () -> Any?
) : EventRegistry.Subscription {
    override fun unregister() {
        val unregistered = source.remove(name)
        unregistered?.remove(callback)
        if (unregistered?.isNotEmpty() == true) {
            source[name] = unregistered
        }
    }
}
