/*
 * Builds a VoiceCreateRequest from the captured UI state, logs a VOICE_CLONE analytics event and
 * sends the request. The outcome is written back to state as SUCCESS with the remaining character
 * count, or as ERROR with showSubscription set when the API reports that a subscription is
 * required.
 */
package com.daltarel.freepik.features.voices.presentation.ui

import java.io.File
import kotlinx.coroutines.flow.update
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel.LoadStatus
import unnamed.ApiError
import unnamed.ToolUseCase
import unnamed.VoiceCreateRequest
import unnamed.VoiceGender
import unnamed.Result2

/**
 * Crea la voz a partir del uiState capturado al pulsar el botón de crear.
 */
class CreateVoiceContinuation(
    private val current: CreateVoiceViewModel.CreateVoiceUiState,
    private val viewModel: CreateVoiceViewModel,
) {
    suspend operator fun invoke() {
        // The prompt loses surrounding whitespace, and reference audios and the sample path become
        // File objects. A null gender or sample path stays null in the request.
        val request = VoiceCreateRequest(
            prompt = current.prompt.trim().toString(),
            referenceAudios = current.referenceAudios.map { File(it.path) },
            gender = current.selectedGender?.let { VoiceGender.parse(it.value) },
            name = current.name,
            description = current.description,
            sampleAudio = current.samplePath?.let { File(it) },
        )
        with(viewModel) {
            // The event is logged before the call, so it is recorded even when the request fails.
            dependencies.analyticsLogger.log(ToolUseCase.VOICE_CLONE, null)
            when (val result = dependencies.voiceApiActions.onVoiceAction(request)) {
                is Result2.Success -> {
                    val count = result.value.charactersLeft
                    // The count is stored in the same update that sets SUCCESS, so observers never
                    // see SUCCESS alongside the old count.
                    state.update {
                        it.copy(
                            loadStatus = LoadStatus.SUCCESS,
                            remainingCharacters = count,
                        )
                    }
                }
                is Result2.Failure -> {
                    // showSubscription is recomputed on every failure, so any other error sets it
                    // back to false.
                    state.update {
                        it.copy(
                            loadStatus = LoadStatus.ERROR,
                            showSubscription = result.value is ApiError.SubscriptionRequired,
                        )
                    }
                }
            }
        }
    }
}
