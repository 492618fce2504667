/*
 * Drives one video modification as a flow of UploadState. It resolves the video source, submits
 * the edit on the repository's dispatcher and awaits the creation id. It then emits Submitted and
 * Processing and forwards job status updates. A failure while resolving or submitting emits Failed
 * and ends the flow early.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformWhile

class ModifyVideoLambda(
    private val repository: VideoModifierRepositoryImpl,
    private val input: VideoModifierInput
) {
    suspend operator fun invoke(collector: FlowCollector<UploadState>) {
        val resolvedSource = when (val result = repository.resolveVideoSource(input.attachment)) {
            is Result2.Failure -> {
                collector.emit(UploadState.Failed(result.error))
                return
            }
            is Result2.Success -> result.value
        }

        val creationId = when (val result = repository.dispatcher.async {
            val submit = SubmitVideoLambda(repository, input, resolvedSource)
            submit.invoke()
        }.await()) {
            is ResultWrapper.Failure -> {
                collector.emit(UploadState.Failed(result.error))
                return
            }
            is ResultWrapper.Success -> result.value
        }

        collector.emit(UploadState.Submitted(creationId))
        collector.emit(UploadState.Processing())

        val statusFlow = repository.scope.observeJobStatus(creationId)
        // transformWhile hands repository.observeJob the inner collector and each status, and
        // collection continues only while observeJob returns true.
        collector.emitAll(statusFlow.transformWhile {
            repository.observeJob(this, it)
        })
    }
}
