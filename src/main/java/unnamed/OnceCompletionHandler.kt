/*
 * Job holder that passes a cancellation cause to the wrapped handler at most once. onCancelled
 * atomically changes the invoked flag from 0 to 1 with an Unsafe compare-and-swap on the field
 * offset looked up by reflection. Only the call that wins the swap invokes the handler; repeated
 * or concurrent calls are dropped.
 */
package unnamed

private class OnceCompletionHandler(
    private val handler: EmojiPickerAction
) : AbstractJobHolder() {
    // Switched from 0 to 1 through its field offset so the handler runs only once.
    @Volatile
    private var `_invoked$volatile`: Int = 0

    companion object {
        val invokedOffset: Long =
            UnsafeHolder.unsafe.objectFieldOffset(
                OnceCompletionHandler::class.java.getDeclaredField("_invoked\$volatile")
            )
    }

    override fun isCancelling(): Boolean {
        return true
    }

    override fun onCancelled(cause: Throwable?) {
        if (UnsafeHolder.unsafe.compareAndSwapInt(
                this,
                invokedOffset,
                0,
                1
            )
        ) {
            this.handler.invoke(cause)
        }
    }
}
