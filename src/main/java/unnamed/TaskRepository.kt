/*
 * Suspending contract that submits voice generation requests and fetches generation model state.
 */
package unnamed

interface TaskRepository {
    suspend fun submit(request: VoiceGenerationRequest): Result<VoiceGeneration>
    suspend fun fetchResult(): Result<GenerationModelState>
}
