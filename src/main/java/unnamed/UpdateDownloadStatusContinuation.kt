/*
 * Watches the download status of one resource and feeds it into the view model. It builds a status
 * flow from the repository for the resource id, moves that flow's upstream work onto the IO
 * dispatcher, and collects it with DownloadStatusCollector. label tracks progress across
 * suspensions: 0 starts, 1 continues with the flow, and 2 ends after collection.
 */
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("UNCHECKED_CAST")
@DebugMetadata(
    c = "com.daltarel.freepik.features.download.presentation.ui.DownloadingPreviewViewModel\$updateDownloadStatus\$1",
    f = "DownloadingPreviewViewModel.kt",
    l = [65, 65],
    m = "invokeSuspend",
    v = 2
)
class UpdateDownloadStatusContinuation(
    @JvmField val `this$0`: DownloadingPreviewViewModel,
    @JvmField val `$resourceId`: Int,
    continuation: Continuation<in UpdateDownloadStatusContinuation>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UpdateDownloadStatusContinuation(
            `this$0`,
            `$resourceId`,
            completion as Continuation<in UpdateDownloadStatusContinuation>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invocation builds a new instance at label 0 and runs it with Unit.
        return (create(p1 as CoroutineScopeProvider, p2 as Continuation<*>) as UpdateDownloadStatusContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        val label = this.label
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    // Collection has finished; a failure delivered on resume is rethrown here.
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                Exceptions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resumed with the flow; a failure is rethrown before the flow is used.
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val observeDownloadStatus = `this$0`.observeDownloadStatus
            val resourceId = `$resourceId`
            // label is set before the step, so a resume lands in the label 1 branch with the flow
            // as its result.
            this.label = 1
            val repository = observeDownloadStatus.repository as DownloadStatusRepository
            val block = DownloadStatusFlowBlock(repository, resourceId, null)
            result = SafeFlow<Any?>(block)
            if (result === suspended) {
                return suspended
            }
        }
        val statusFlow = result as ValueFlow<*>
        val defaultDispatcher: CoroutineDispatcher = DispatcherRegistry.defaultDispatcher
        // flowOn runs the upstream repository work on the IO dispatcher, while the collector runs
        // in the caller's context.
        val ioFlow = FlowOperators.flowOn(statusFlow, IoDispatcher.instance)
        val collector = DownloadStatusCollector<Any?>(`this$0`)
        // Set before collect, so a resume after collection has suspended ends at label 2.
        this.label = 2
        // collect returns only when the flow completes or fails, so state keeps updating for as
        // long as the status flow emits.
        if (ioFlow.collect(collector, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
