/*
 * Runs one of four cleanup actions chosen by the kind byte, casting the stored target to the type
 * that kind expects: 0 shows a sheet, 1 deactivates and drops a prefetch request, 2 disposes and
 * flushes a collector, and any other value cancels a transition and releases its owner.
 */
package unnamed

internal class DisposableHandle(
    private val target: Any,
    private val kind: Byte,
) : Disposable4 {
    override fun dispose() {
        when (kind.toInt()) {
            0 -> (target as SheetController).show()
            1 -> {
                val controller = target as PrefetchController
                controller.request?.isActive = false
                controller.request = null
            }
            2 -> {
                val collector = target as SpillCollector
                collector.isDisposed = true
                collector.pending = 0
                collector.flush()
            }
            else -> {
                val state = target as TransitionState
                state.cancel()
                state.owner.release()
            }
        }
    }
}
