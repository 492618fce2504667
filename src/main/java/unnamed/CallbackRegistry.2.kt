package unnamed

/**
 * This interface offers registration only; it declares no way to remove a callback.
 */
public interface CallbackRegistry {
    /**
     * Registers a callback.
     *
     * @param callback the callback to register
     */
    public fun register(callback: () -> Unit)
}
