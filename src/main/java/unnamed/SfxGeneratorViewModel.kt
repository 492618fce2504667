/*
 * Holds the state of a sound-effect generation screen and turns UI events into new immutable
 * UiState snapshots, published through a StateFlow. Edits to prompt, duration, loop, count and
 * influence pass through withDerivedFields, which recomputes the labels, the cost line and whether
 * generation is enabled, so those fields follow their inputs. GenerateClicked starts sessionSync,
 * which marks the state as generating, checks the input again and calls the store. Success saves
 * jobs and publishes creation ids; failure becomes a ban, an access gate or an error sheet. Each
 * of these one-shot fields stays set until its matching Handled event clears it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SfxGeneratorViewModel(
    private val generator: GeneratorDependencies,
    private val sfxRepository: DelegatingHolder,
    private val dispatcher: CoroutineDispatcher,
    private val userPreferences: CreditsLoader,
    private val resources: ResourceProvider
) : BaseViewModel() {

    /**
     * Single mutable source of truth; every write goes through update, which applies each change
     * atomically even when coroutines race.
     */
    private val _state = MutableStateFlow(UiState())

    val state: StateFlow<UiState> = _state.asStateFlow()

    fun onEvent(event: UiEvent) {
        when (event) {
            UiEvent.UiReady -> {
                // userCredits doubles as a loaded flag: while it is null, each UiReady re-derives
                // the fields and starts another credits load, so a failed load is retried on the
                // next UiReady.
                if (_state.value.userCredits == null) {
                    _state.update { current -> current.withDerivedFields() }
                    viewModelScope.launch { loadUserCredits() }
                } else Unit
            }

            is UiEvent.PromptChanged -> {
                // An unchanged prompt causes no update.
                if (event.text != _state.value.prompt) {
                    _state.update { current ->
                        current.copy(prompt = event.text).withDerivedFields()
                    }
                }
            }

            is UiEvent.DurationSelected -> {
                // Only durations listed in ValidDurations.DURATIONS are accepted; any other value,
                // or the current one, leaves the state untouched.
                if (event.seconds != _state.value.duration && event.seconds in ValidDurations.DURATIONS) {
                    _state.update { current ->
                        current.copy(duration = event.seconds).withDerivedFields()
                    }
                } else Unit
            }

            // The flip reads the loop value inside update, so two quick toggles both take effect.
            UiEvent.LoopToggled -> _state.update { current ->
                current.copy(loop = !current.loop).withDerivedFields()
            }

            is UiEvent.LoopChanged -> _state.update { current ->
                current.copy(loop = event.enabled).withDerivedFields()
            }

            is UiEvent.NumberOfAudiosChanged -> _state.update { current ->
                current.copy(
                    numberOfAudios = event.count.coerceIn(
                        1,
                        4
                    )
                ).withDerivedFields()
            }

            is UiEvent.PromptInfluenceChanged -> _state.update { current ->
                current.copy(
                    // Clamped to 0..1 and rounded to two decimals
                    promptInfluence = (event.value.coerceIn(0.0, 1.0) * 100.0).roundToInt() / 100.0
                ).withDerivedFields()
            }

            is UiEvent.FolderSelected -> _state.update { current ->
                current.copy(folderReference = event.reference)
            }

            // A click while isGenerating is set is ignored; sessionSync raises that flag as its
            // first step.
            UiEvent.GenerateClicked -> if (!_state.value.isGenerating) {
                viewModelScope.launch { sessionSync() }
            } else Unit

            // Gate, error sheet, ban and creation ids are one-shot signals; the screen reports
            // each one as handled so it is not shown again.
            UiEvent.GateHandled -> _state.update { current ->
                current.copy(gate = null)
            }

            UiEvent.ErrorBottomSheetHandled -> _state.update { current ->
                current.copy(errorBottomSheet = null)
            }

            UiEvent.UserBannedHandled -> _state.update { current ->
                current.copy(userBanned = null)
            }

            // Clearing generatedCreationIds ends the navigation signal that a successful
            // generation sets.
            UiEvent.NavigationHandled -> _state.update { current ->
                current.copy(generatedCreationIds = null)
            }
        }
    }

    /**
     * Recomputes the presentation fields from the option fields, including isGenerating. Example:
     * 3 audios at 10 seconds cost 3 * (10 * 5) = 150 credits; a prompt of only spaces trims to
     * empty and disables the button, as does any generation in progress.
     */
    private fun UiState.withDerivedFields(): UiState {
        // A prompt is accepted when it is non-blank and at most 450 characters long
        val enabled = !isGenerating && prompt.trim().let {
            // For example, "  hi  " trims to "hi" (length 2) and enables the button, while 451
            // characters after trimming disable it.
            it.isNotEmpty() && it.length <= 450
        }
        val durationText = resources.getString(R.string.sfx_generator_seconds_format, duration)
        val loopText = resources.getString(
            if (loop) R.string.sfx_generator_loop_yes else R.string.sfx_generator_loop_no
        )
        // Cost: number of audios times five credits per second
        val creditsText = resources.getString(
            R.string.credits_format,
            (numberOfAudios.coerceIn(1, 4) * (duration * 5)).toString()
        )

        // Only these four fields are replaced; optionsResume always holds a single entry, the cost
        // text, with no tint.
        return copy(
            durationLabel = durationText,
            loopLabel = loopText,
            generateEnabled = enabled,
            optionsResume = listOf(GeneratorInfo(creditsText, tint = null)),
        )
    }

    /** Back on the screen (e.g. from the paywall): the credits are read again. */
    fun refreshGateIfReturningToGenerator() {
        // Unlike UiReady, this reloads even when the credits are already known.
        viewModelScope.launch { loadUserCredits() }
    }

    private suspend fun loadUserCredits() {
        // A failed lookup leaves userCredits null.
        val credits = userPreferences.loadCredits()
        // CreditsLeftView takes the current and total values from the loaded credits.
        _state.update { current ->
            current.copy(userCredits = credits?.let { CreditsLeftView(it.current, it.total) }).withDerivedFields()
        }
    }

    /**
     * Runs one generation; every outcome below sets isGenerating back to false, which re-enables
     * the button through withDerivedFields.
     */
    private suspend fun sessionSync() {
        _state.update { current -> current.copy(isGenerating = true).withDerivedFields() }
        // Snapshot used both for the request and for the job prompts; edits made during the call
        // do not affect this run.
        val current = _state.value

        val result = current.prompt.let { prompt ->
            val promptValue= prompt.trim()
            // Repeats the enable rule and the duration filter, so an invalid state yields
            // InvalidInput instead of a request; InvalidInput then falls through to the generic
            // error sheet.
            if (promptValue.isEmpty() || promptValue.length > 450) {
                Result2.Failure(ApiError.InvalidInput)
            } else if (current.duration !in ValidDurations.DURATIONS) {
                Result2.Failure(ApiError.InvalidInput)
            } else {
                // Usage is tracked only after the input passes validation, just before the store
                // is called.
                generator.usageTracker.track(ToolUseCase.SFX_GENERATOR, null)
                // Influence and count are clamped again here: 0.567 becomes 0.57, and a count of 6
                // becomes 4.
                generator.store.generate(
                    SfxGenerationParams(
                        prompt = promptValue,
                        duration = current.duration,
                        loop = current.loop,
                        promptInfluence = (current.promptInfluence.coerceIn(0.0, 1.0) * 100.0).roundToInt() / 100.0,
                        variations = current.numberOfAudios.coerceIn(
                            1,
                            4
                        ),
                        folderReference = current.folderReference,
                    )
                )
            }
        }

        when (result) {
            is Result2.Success -> {
                // Jobs are saved before the ids are published, each with the snapshot's untrimmed
                // prompt.
                val successResult: GenerationResult = result.value

                // Register a media job for every generated creation
                successResult.ids.forEach { id ->
                    (sfxRepository.delegate as EditModelRepository).saveModel(
                        MediaGenerationJob(jobId = id, prompt = current.prompt)
                    )
                }
                // The ids stay in the state as a navigation signal until NavigationHandled clears
                // them.
                _state.update { current ->
                    current.copy(
                        isGenerating = false,
                        generatedCreationIds = successResult.ids,
                    ).withDerivedFields()
                }
            }

            is Result2.Failure -> {
                val error = result.value
                // Credit and plan errors block behind a plan gate, and a missing login asks for
                // authentication; anything else maps to null and is handled by the later branches.
                val decision = when (error) {
                    ApiError.InsufficientCreditsError,
                    is ApiError.PlanUpgradeRequired,
                    is ApiError.SubscriptionRequired -> AccessDecision.Blocked(GateReason.PLAN_REQUIRED)

                    ApiError.Unauthenticated -> AccessDecision.AuthRequired

                    else -> null
                }
                // Precedence: a ban comes first, then a gate decision, then an error sheet; the
                // ban is tested on its own because the decision is null for it.
                _state.update { current ->
                    if (error is ApiError.BanAppError) {
                        current.copy(
                            isGenerating = false,
                            userBanned = error
                        ).withDerivedFields()
                    } else if (decision != null) {
                        current.copy(
                            isGenerating = false,
                            gate = decision,
                        ).withDerivedFields()
                    } else {
                        val message = when (error) {
                            // Only server-unavailable and network errors get the connection
                            // message; InvalidInput and all other errors share the generic one.
                            ApiError.ServerUnavailable, ApiError.NetworkError -> resources.resolveString(R.string.error_server_connection)

                            else -> resources.resolveString(R.string.sfx_generator_error_generic_message)
                        }

                        current.copy(
                            isGenerating = false,
                            errorBottomSheet = ErrorBottomSheet(
                                iconRes = R.drawable.ic_error,
                                titleRes = R.string.sfx_generator_error_generic_title,
                                message = message,
                                buttonTextRes = R.string.understood,
                                action = ErrorBottomSheet.Action.Dismiss,
                            )
                        ).withDerivedFields()
                    }
                }
            }
        }
    }

    /**
     * Option fields are the inputs; durationLabel, loopLabel, generateEnabled and optionsResume
     * are filled by withDerivedFields, so they stay empty or disabled until it first runs. The
     * nullable trailing fields are one-shot signals cleared by Handled events.
     */
    data class UiState(
        val prompt: String = "",
        val duration: Int = 5,
        val loop: Boolean = false,
        val numberOfAudios: Int = 1,
        val promptInfluence: Double = 0.5,
        val folderReference: String? = null,
        val durationLabel: String = "",
        val loopLabel: String = "",
        val generateEnabled: Boolean = false,
        val isGenerating: Boolean = false,
        val accessLocked: Boolean = false,
        val optionsResume: List<GeneratorInfo> = emptyList(),
        val userCredits: CreditsLeftView? = null,
        val gate: AccessDecision? = null,
        val errorBottomSheet: ErrorBottomSheet? = null,
        val userBanned: ApiError.BanAppError? = null,
        val generatedCreationIds: List<String>? = null,
    )

    /**
     * Every signal from the screen enters through onEvent; the Handled events acknowledge the
     * one-shot state fields.
     */
    sealed interface UiEvent {
        data object UiReady : SfxGeneratorViewModel.UiEvent
        data class PromptChanged(val text: String) : SfxGeneratorViewModel.UiEvent
        data class DurationSelected(val seconds: Int) : SfxGeneratorViewModel.UiEvent
        data object LoopToggled : SfxGeneratorViewModel.UiEvent
        data class LoopChanged(val enabled: Boolean) : SfxGeneratorViewModel.UiEvent
        data class NumberOfAudiosChanged(val count: Int) : SfxGeneratorViewModel.UiEvent
        data class PromptInfluenceChanged(val value: Double) : SfxGeneratorViewModel.UiEvent
        data class FolderSelected(val reference: String?) : SfxGeneratorViewModel.UiEvent
        data object GenerateClicked : SfxGeneratorViewModel.UiEvent
        data object GateHandled : SfxGeneratorViewModel.UiEvent
        data object ErrorBottomSheetHandled : SfxGeneratorViewModel.UiEvent
        data object UserBannedHandled : SfxGeneratorViewModel.UiEvent
        data object NavigationHandled : SfxGeneratorViewModel.UiEvent
    }
}
