package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

// Resumes a job: stores its row, emits the initial progress and then follows the job's queue.
internal class ResumeJobCollector(
    private val repository: VideoModifierRepositoryImpl,
    private val jobId: String,
    private val prompt: String,
) {
    /**
     * Cold flow, so each collection inserts the row again.
     */
    operator fun invoke(): Flow<PaywallState> = flow {
        // The row is written in the repository's scope; the flow waits until it is done.
        repository.scope.launch {
            (repository.jobsDataSource.dao as JobDao).insert(FetchResult(jobId, prompt, null))
        }.join()
        // Emitted only after the insert has finished and before any queue state.
        emit(PaywallState.Progress(0))
        emitAll(
            repository.taskQueues.queueFor(jobId).transform { task ->
                emit(repository.toState(task))
            },
        )
    }
}
