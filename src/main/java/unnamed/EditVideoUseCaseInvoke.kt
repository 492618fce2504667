/*
 * Starts an edit-video generation and then follows the job's task, forwarding every outcome to the
 * given collector. An error from the generator goes out as Left and stops. A missing or empty
 * tracked job id yields GroupCreationError(0). Otherwise a FetchResult for the job is stored. The
 * tracker's task is then collected through TaskFlow, using EditVideoLoadingEmitter and an
 * EditVideoResultCollector that share one done flag.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class EditVideoUseCaseInvoke(
    private val useCase: EditVideoUseCase,
    private val model: String,
    private val prompt: String?,
    private val videoUrl: String,
    private val family: String,
    private val resolution: String,
    private val startTimeMs: Long?,
    private val endTimeMs: Long?,
    private val referenceIds: kotlin.collections.List<String>,
    private val folderReference: String,
) : suspend (FlowCollector<Either<AnalysisResult, GenerationParams?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Either<AnalysisResult, GenerationParams?>>) {
        val result = useCase.generator.generate(
            model, prompt, videoUrl, family, resolution,
            startTimeMs, endTimeMs, referenceIds, folderReference,
        )
        val video = result.getRight()
        val jobId = video?.trackedJobId
        val error = result.getLeft()
        // The error is checked before the job id, so an error is emitted even when a job id came
        // back.
        if (error != null) {
            collector.emit(Either.Left(error))
            return
        }
        if (jobId.isNullOrEmpty()) {
            collector.emit(Either.Left(AnalysisResult.GroupCreationError(0)))
            return
        }
        (useCase.downloadSource.payload as DownloadDao).insert(
            FetchResult(jobId, prompt ?: "", null, 60L, 120L, null, 66)
        )
        val done = Ref.BooleanRef()
        val task = useCase.jobTracker.taskFor(jobId)
        val loading = EditVideoLoadingEmitter(collector)
        val flow = TaskFlow(task, loading)
        flow.collect(EditVideoResultCollector(done, collector, jobId))
    }
}
