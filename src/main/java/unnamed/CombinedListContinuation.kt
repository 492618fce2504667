/*
 * Keeps the suspended state of ProjectsHomePresenter.getCombinedListForView. The L and Z fields
 * hold values across a suspension, and label records where to continue. On resumption it stores
 * the incoming result and calls the function again, passing itself as continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.daltarel.freepik.features.mycreations.presentation.presenters.ProjectsHomePresenter",
    f = "ProjectsHomePresenter.kt",
    l = [145],
    m = "getCombinedListForView",
    v = 2
)
class CombinedListContinuation(
    @JvmField internal val `this$0`: ProjectsHomePresenter,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var `L$2`: Any? = null

    @JvmField
    internal var `L$3`: Any? = null

    @JvmField
    internal var `Z$0`: Boolean = false

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit lets the re-entered call tell a resumption apart from a fresh call.
        label = label or Int.MIN_VALUE
        return `this$0`.getCombinedListForView(null, null, null, false, this)
    }
}
