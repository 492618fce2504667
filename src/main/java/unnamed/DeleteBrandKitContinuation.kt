/*
 * Suspending body that deletes a brand kit by id through BrandKitApiDataSource's api and returns
 * the api's response. It runs as a two-state machine on label: 0 starts the call, and 1 returns
 * the value delivered on resume.
 */
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "com.daltarel.freepik.features.brandkit.framework.remote.BrandKitApiDataSource\$deleteBrandKit\$2",
    f = "BrandKitApiDataSource.kt",
    l = [35],
    m = "invokeSuspend",
    v = 2
)
class DeleteBrandKitContinuation(
    @JvmField internal val `this$0`: BrandKitApiDataSource,
    @JvmField internal val `$id`: String,
    completion: Continuation<in DeleteBrandKitContinuation>?
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Any?, Any?> {
    @JvmField
    internal var label = 0

    /**
     * Builds a new instance bound to the same data source and id but to the given completion, so
     * each invocation has its own label.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        DeleteBrandKitContinuation(`this$0`, `$id`, completion as Continuation<in DeleteBrandKitContinuation>)
            as Continuation<Unit>

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as DeleteBrandKitContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                ResultKt.throwOnFailure(result)
                return result
            }
            // Any label other than 0 or 1 means a resume without a started call, and it is
            // reported as an illegal state.
            Exceptions.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultKt.throwOnFailure(result)
        val api = `this$0`.api
        val id = `$id`
        // Label is set before the call, so a call that suspends later resumes into the label 1
        // branch.
        this.label = 1
        val response = api.deleteBrandKit(id, this)
        if (response === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return response
    }
}
