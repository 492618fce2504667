/*
 * Fetches premium status on the outer DownloadLinkBottomFragmentViewModel, then launches
 * DownloadLinkCoroutine in that view model's viewModelScope. invoke builds a fresh instance
 * through create and starts it with Unit. Label 0 starts the fetch and label 1 is the resume, and
 * both paths reach the same launch.
 */
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.BuildersKt

class HandleCheckDownloadPreconditionsLambda(
    private val outer: DownloadLinkBottomFragmentViewModel,
    completion: Continuation4<in HandleCheckDownloadPreconditionsLambda>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation4<*>): Continuation4<Unit> {
        return HandleCheckDownloadPreconditionsLambda(
            this.outer,
            completion as Continuation4<in HandleCheckDownloadPreconditionsLambda>
        ) as Continuation4<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope2, p2 as Continuation4<*>) as HandleCheckDownloadPreconditionsLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(`$result`)
                this.label = 1
                // If fetchPremiumStatus finishes without suspending, control falls through to the
                // launch at once. Otherwise the suspended marker is returned and the launch waits
                // for the resume.
                if (this.outer.fetchPremiumStatus(this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultKt.throwOnFailure(`$result`)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The launched job is not awaited, so Unit is returned as soon as it starts. The 3 marks
        // context and start as unset, so their defaults apply.
        BuildersKt.`launch$default`(
            ViewModelKt.getViewModelScope(this.outer),
            null,
            null,
            DownloadLinkCoroutine(this.outer, null),
            3
        )
        return Unit
    }
}
