package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class VideoGeneratorViewModel(
    val audioSource: AudioSource,
    val sessionStore: SessionStore,
    val creditsProvider: UnlimitedStatusSource,
    val audioProbe: BannedFromUnlimitedChecker,
    val chatRepository: FeatureFlags
) : BaseViewModel() {
    var isUnlimited: Boolean = false
    var isBannedFromUnlimited: Boolean = false
    var variants: List<ModelVariant2> = emptyList()
    /**
     * Must be assigned before refreshState, which reads it and would throw otherwise.
     */
    lateinit var config: GeneratorConfig
    val uiStateFlow = MutableStateFlow(GenerationState())

    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int
    )

    // Reloads the unlimited and banned flags, then updates the audio and turbo fields of the UI state.
    suspend fun refreshState() {
        isUnlimited = creditsProvider.isUnlimited()
        isBannedFromUnlimited = audioProbe.isBannedFromUnlimited()
        // updateFlag runs only while unlimited; otherwise turbo is forced off without calling it.
        val adaptOptimized = if (!isUnlimited) false else chatRepository.updateFlag(true)
        // A null variant or audio entry leaves audio disabled.
        uiStateFlow.update { currentState ->
            currentState.copy(
                enableAudio = !isBannedFromUnlimited && config.model.variant?.audio?.supported == true,
                turboVariant = adaptOptimized
            )
        }
    }

}
