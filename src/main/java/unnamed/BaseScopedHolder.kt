/*
 * Base holder that keeps a coroutine scope and lateinit state; setObserver assigns the observer,
 * and reading any lateinit field before it is assigned throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

abstract class BaseScopedHolder(
    private val scope: CoroutineScope
) : ScopeListener, ScopeAware {

    protected lateinit var handle: StyleState

    protected lateinit var callback: MultiActionLambda

    protected lateinit var observer: OriginalHeroSurfaceContinuation

    override fun setObserver(observer: OriginalHeroSurfaceContinuation) {
        this.observer = observer
    }
}
