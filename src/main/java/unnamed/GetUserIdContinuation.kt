/*
 * Keeps the suspended state of dataSource.getUserId. When resumed, invokeSuspend stores the
 * outcome in result and sets the top bit of label. It then calls getUserId again, passing this
 * object as its continuation. The lower bits of label are left as they were.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.daltarel.freepik.features.comments.framework.remote.CommentsApiDataSource",
    f = "CommentsApiDataSource.kt",
    l = [30],
    m = "getUserId",
    v = 2,
)
class GetUserIdContinuation(
    private val dataSource: CommentsApiDataSource,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField internal var label: Int = 0
    @JvmField internal var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return dataSource.getUserId(this)
    }
}
