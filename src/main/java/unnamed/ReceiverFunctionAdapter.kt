package unnamed

/** Function reference that forwards each event to its receiver. */
internal class ReceiverFunctionAdapter(val receiver: ListenerSet2) : (ListenerEvent) -> Unit {
    /**
     * Every event is added to the receiver; none are filtered or dropped.
     */
    override fun invoke(event: ListenerEvent) {
        receiver.add(event)
    }
}
