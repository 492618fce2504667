/*
 * Called with a collector and a Throwable, it ignores both and emits Left(AnalysisResult.Unknown)
 * to the wrapped outer collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EditVideoLoadingEmitter(
    private val collector: FlowCollector<Either<AnalysisResult, GenerationParams?>>,
) : suspend (FlowCollector<DownloadRequest?>, Throwable) -> Unit {

    override suspend fun invoke(upstream: FlowCollector<DownloadRequest?>, cause: Throwable) {
        collector.emit(Either.Left(AnalysisResult.Unknown))
    }
}
