package unnamed

/**
 * Abstract holder of channel registrations with a shared lock object.
 */
abstract class SuspendableCallbackHolder {

    /**
     * A single monitor per holder for subclasses to synchronize on.
     */
    val lock: Any = Any()

    abstract fun createHandler(scope: FlowSender<Unit>): (Any?) -> Unit

    abstract fun register(scope: FlowSender<Unit>)

    abstract fun dispatch(event: DispatchEvent)

    abstract fun start()

    abstract fun stop()
}
