package unnamed

/**
 * Both calls suspend and return Result; fetchResult takes no request argument.
 */
interface TaskRepository {
    suspend fun submit(request: Request2): Result<VoiceGeneration>
    suspend fun fetchResult(): Result<GenerationModelState>
}
