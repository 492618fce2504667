package unnamed

/** The voice-over generator's data: its models and the generate call. Built as VoiceRepositoryImpl. */
interface VoiceoverRepository {
    suspend fun fetchState(): ResultWrapper<List<VoiceModel>>

    suspend fun sendChunk(request: VoiceGenerationRequest): ResultWrapper<VoiceGeneration>
}
