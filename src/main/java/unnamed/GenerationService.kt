/*
 * Contract for starting a generation with a result listener, and for watching credits and single
 * jobs by id.
 */
package unnamed

/**
 * Starts generations and observes their state.
 */
interface GenerationService {
    fun generate(
        triggerId: String,
        context: List<*>,
        generationParams: GenerationParams,
        generationResultListener: GenerationResultListener,
    ): GenerationJob

    fun observeCredits(): FirstLayoutSignal
    fun observeJob(generationId: String): FirstLayoutSignal


}
