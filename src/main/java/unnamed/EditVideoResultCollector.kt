/*
 * Turns each DownloadRequest from a job flow into an Either on the outer collector, choosing the
 * branch by the ordinal of the request's family. Ordinals 3 and 4 end the job with a rejection,
 * with the params rebuilt as a VIDEO_MODIFY GenerationParams, or with GroupCreationError(0).
 * Ordinal 5 ends it with a rejection. Any other ordinal, and a null value or family, emits
 * Right(null).
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale
import kotlin.jvm.internal.Ref

class EditVideoResultCollector(
    val done: Ref.BooleanRef,
    val collector: FlowCollector<Either<AnalysisResult, GenerationParams?>>,
    val jobId: String,
) : FlowCollector<DownloadRequest?> {

    override suspend fun emit(value: DownloadRequest?) {
        // The done flag is shared with EditVideoUseCaseInvoke. Once a branch sets it, every later
        // value is dropped.
        if (done.element) return
        val family = value?.family
        val params = value?.params
        // Maps the status ordinal onto the branches below
        val kind = when (family?.ordinal) {
            null -> -1
            3 -> 1
            4 -> 2
            5 -> 3
            else -> 0
        }
        when (kind) {
            1, 2 -> {
                done.element = true
                val text = params?.modelName
                if (text != null) {
                    val lower = text.lowercase(Locale.ROOT)
                    // A model name that contains "nsfw" in any letter case is rejected, even
                    // though the ordinal is 3 or 4.
                    if (lower.contains("nsfw")) {
                        collector.emit(Either.Left(AnalysisResult.Rejected(jobId)))
                        return
                    }
                }
                if (params != null) {
                    val generated = GenerationParams.copyWith(
                        params, GeneratorType.VIDEO_MODIFY, family, 0, null, null, -18874433, -1
                    )
                    collector.emit(Either.Right(generated))
                } else {
                    collector.emit(Either.Left(AnalysisResult.GroupCreationError(0)))
                }
            }
            3 -> {
                done.element = true
                collector.emit(Either.Left(AnalysisResult.Rejected(jobId)))
            }
            else -> collector.emit(Either.Right(null))
        }
    }
}
