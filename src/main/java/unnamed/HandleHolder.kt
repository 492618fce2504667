/*
 * Creates a handle from the factory on attach, keeps it through detach, and disposes and clears it
 * on release.
 */
package unnamed

class HandleHolder(
    private val factory: (DialogEvent) -> DisposableResult
) : CompositionObserver {
    private var handle: DisposableResult? = null

    override fun attach() {
        handle = factory(RememberHelpersKt.defaultHolder)
    }

    override fun detach() {
    }

    override fun release() {
        handle?.dispose()
        handle = null
    }
}
