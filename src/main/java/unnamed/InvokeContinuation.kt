/*
 * Keeps the suspended state of useCase.invoke. When resumed, invokeSuspend stores the outcome in
 * result, marks label and calls invoke again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.daltarel.freepik.features.login.domain.usecase.EndUserSessionUseCase",
    f = "EndUserSessionUseCase.kt",
    l = [45, 46, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60],
    m = "invoke",
    v = 2,
)
class InvokeContinuation(
    private val useCase: EndUserSessionUseCase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField internal var label: Int = 0
    @JvmField internal var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, so label 3 becomes -2147483645 and its
        // lower bits stay readable.
        this.label = this.label or Int.MIN_VALUE
        return useCase.invoke(this)
    }
}
