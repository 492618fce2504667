package com.daltarel.freepik.features.voices.presentation.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.AudioReference
import unnamed.BaseViewModel
import unnamed.CompanyInfo
import unnamed.FreepikApi
import unnamed.SelectableOption
import unnamed.VoiceGender

/**
 * Create (clone) a voice: a name, a gender, a language, an accent, up to five audio references and
 * an optional icon, sent to audio/feature/voice-cloning. The screen reads uiState.flow and sends
 * Actions through onIntent.
 */
class CreateVoiceViewModel(
    private val api: FreepikApi,
    private val companyInfo: CompanyInfo,
    private val context: Context,
) : BaseViewModel() {

    val uiState = StateHolder(MutableStateFlow(UiState()))

    /** Holds the screen state; collectable as a Flow, with the current value under flow.value. */
    class StateHolder(val flow: MutableStateFlow<UiState>) : StateFlow<UiState> by flow

    data class UiState(
        val isLoading: Boolean = false,
        val name: String = "",
        val genders: List<SelectableOption> = VoiceGender.entries.map { SelectableOption(it.value, it.name) },
        val selectedGender: SelectableOption? = null,
        val languages: List<SelectableOption> = emptyList(),
        val selectedLanguage: SelectableOption? = null,
        val accents: List<SelectableOption> = emptyList(),
        val selectedAccent: SelectableOption? = null,
        val audioReferences: List<AudioReference> = emptyList(),
        val playingReference: AudioReference? = null,
        val previewImage: Uri? = null,
        val error: String? = null,
        val message: String? = null,
        val success: Boolean = false,
    ) {
        val isCreateEnabled: Boolean
            get() = !isLoading && name.isNotBlank() && selectedGender != null && selectedLanguage != null &&
                audioReferences.isNotEmpty()
    }

    sealed interface Action {
        data object Init : Action
        data class NameChanged(val name: String) : Action
        data class GenderSelected(val option: SelectableOption) : Action
        data class LanguageSelected(val option: SelectableOption) : Action
        data class AccentSelected(val option: SelectableOption) : Action
        data class AudioUriPicked(val uri: Uri) : Action
        data class AudioAdded(val reference: AudioReference) : Action
        data class RemoveAudio(val reference: AudioReference) : Action
        data class ToggleSavedAudio(val reference: AudioReference) : Action
        data class ImagePicked(val uri: Uri) : Action
        data object IconRemoved : Action
        data object CreateVoiceTapped : Action
    }

    fun onIntent(action: Action) {
        val state = uiState.flow
        when (action) {
            Action.Init -> if (state.value.languages.isEmpty()) viewModelScope.launch { loadCatalogs() }
            is Action.NameChanged -> state.update { it.copy(name = action.name) }
            is Action.GenderSelected -> state.update { it.copy(selectedGender = action.option) }
            is Action.LanguageSelected -> state.update { it.copy(selectedLanguage = action.option) }
            is Action.AccentSelected -> state.update { it.copy(selectedAccent = action.option) }
            is Action.AudioUriPicked -> viewModelScope.launch { copyPickedAudio(action.uri) }
            is Action.AudioAdded -> state.update { it.copy(audioReferences = it.audioReferences + action.reference) }
            is Action.RemoveAudio -> state.update {
                it.copy(
                    audioReferences = it.audioReferences - action.reference,
                    playingReference = it.playingReference.takeIf { p -> p != action.reference },
                )
            }
            // Tapping the playing sample stops it; tapping another one plays that one instead.
            is Action.ToggleSavedAudio -> state.update {
                it.copy(playingReference = if (it.playingReference == action.reference) null else action.reference)
            }
            is Action.ImagePicked -> state.update { it.copy(previewImage = action.uri) }
            Action.IconRemoved -> state.update { it.copy(previewImage = null) }
            Action.CreateVoiceTapped -> if (state.value.isCreateEnabled) viewModelScope.launch { createVoice() }
        }
    }

    /** Nothing is gated on this screen beyond the server's own answer to the creation. */
    suspend fun refreshGateIfDeclared() = Unit

    /** Leaving the screen stops any sample that is playing. */
    fun onScreenStopped() {
        uiState.flow.update { it.copy(playingReference = null) }
    }

    private suspend fun loadCatalogs() {
        val lang = companyInfo.language
        // A failed load leaves the list empty; the screen still opens.
        val languages = runCatching { api.getVoiceoverLanguages("elevenlabs", lang, 0).data.orEmpty() }.getOrDefault(emptyList())
        val accents = runCatching { api.getVoiceoverAccents(lang, 0).data.orEmpty() }.getOrDefault(emptyList())
        uiState.flow.update { state ->
            state.copy(
                languages = languages.mapNotNull { l -> l.identifier?.let { SelectableOption(it, l.name ?: it) } },
                accents = accents.mapNotNull { a -> a.identifier?.let { SelectableOption(it, a.name ?: it) } },
            )
        }
    }

    /** Copies a picked audio into the cache so it can be uploaded later, and adds it as a reference. */
    private suspend fun copyPickedAudio(uri: Uri) {
        val reference = withContext(Dispatchers.IO) {
            runCatching {
                val name = uri.lastPathSegment?.substringAfterLast('/') ?: "audio"
                val file = File(context.cacheDir, "voice_ref_${System.currentTimeMillis()}_$name")
                context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                AudioReference(name = name, localUri = file.path)
            }.getOrNull()
        }
        if (reference == null) {
            uiState.flow.update { it.copy(error = "") }
            return
        }
        onIntent(Action.AudioAdded(reference))
    }

    private suspend fun createVoice() {
        val current = uiState.flow.value
        uiState.flow.update { it.copy(isLoading = true, error = null) }
        val text = "text/plain".toMediaTypeOrNull()
        val audio = "audio/*".toMediaTypeOrNull()
        val result = runCatching {
            val files = current.audioReferences.mapNotNull { it.localUri }.map { File(it) }
            val samples = files.map { MultipartBody.Part.createFormData("samples[]", it.name, it.asRequestBody(audio)) }
            val first = files.first()
            api.cloneVoice(
                name = current.name.trim().toRequestBody(text),
                samples = samples,
                description = "".toRequestBody(text),
                gender = current.selectedGender?.value.orEmpty().toRequestBody(text),
                languageIdentifier = current.selectedLanguage?.value.orEmpty().toRequestBody(text),
                accentIdentifier = current.selectedAccent?.value.orEmpty().toRequestBody(text),
                removeBackgroundNoise = "false".toRequestBody(text),
                audio = MultipartBody.Part.createFormData("audio", first.name, first.asRequestBody(audio)),
            )
        }
        uiState.flow.update {
            if (result.isSuccess) it.copy(isLoading = false, success = true)
            else it.copy(isLoading = false, error = result.exceptionOrNull()?.message.orEmpty())
        }
    }
}
