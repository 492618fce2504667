/*
 * Keeps the state of a suspended GetCollectionDetailForViewUseCase.invoke call. The I$ and L$
 * fields hold ints and references between resumes, and label marks where to resume. invokeSuspend
 * stores the result, then calls invoke again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl as Continuation4
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.daltarel.freepik.features.collection.domain.usecase.GetCollectionDetailForViewUseCase",
    sourceFile = "GetCollectionDetailForViewUseCase.kt",
    lineNumbers = [45, 51, 56],
    methodName = "invoke",
    version = 2,
)
final class GetCollectionDetailForViewUseCaseContinuation(
    internal val useCase: GetCollectionDetailForViewUseCase,
    continuation: Continuation4?,
) : Continuation4(continuation) {
    @JvmField internal var `I$0`: Int = 0
    @JvmField internal var `I$1`: Int = 0
    @JvmField internal var `I$2`: Int = 0
    @JvmField internal var `L$0`: Any? = null
    @JvmField internal var `L$1`: Any? = null
    @JvmField internal var `L$2`: Any? = null
    @JvmField internal var `L$3`: Any? = null
    @JvmField internal var `L$4`: Any? = null
    internal var result: Result<Any?> = Result.success(null)
    @JvmField internal var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its low bits, so 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        // Re-enters invoke with this object as the continuation, passing 0, 0 and null for the
        // other arguments.
        return useCase.invoke(0, 0, this, null)
    }
}
