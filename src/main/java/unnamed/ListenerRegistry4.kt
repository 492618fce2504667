/*
 * Lists listener names per topic and attaches listeners one pair at a time; attachAll pairs each
 * listener in the set with the topic, listener first, and attaches it.
 */
package unnamed

public interface ListenerRegistry4 {
    public fun listFor(topic: String): List<String>

    public fun attach(id: StringPair)

    public fun attachAll(topic: String, listeners: Set<String>) {
        for (listener in listeners) {
            attach(StringPair(listener, topic))
        }
    }
}
