/*
 * Keeps the suspended state of source.tryLock. When resumed, invokeSuspend stores the outcome in
 * result, sets the sign bit of label and calls tryLock again with null and this object as its
 * continuation. The L0 to L2 and Z0 fields are never written here and stay at null or false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "androidx.datastore.core.MultiProcessCoordinator",
    f = "MultiProcessCoordinator.android.kt",
    l = [62, 92],
    m = "tryLock",
    v = 1,
)
class TryLockContinuation<T>(
    private val source: MultiProcessCoordinator,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField internal var label: Int = 0
    @JvmField internal var L0: Any? = null
    @JvmField internal var L1: Any? = null
    @JvmField internal var L2: Any? = null
    @JvmField internal var Z0: Boolean = false
    @JvmField internal var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return source.tryLock(null, this)
    }
}
