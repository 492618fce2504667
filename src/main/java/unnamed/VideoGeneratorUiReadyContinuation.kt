/*
 * Restores a video-generation screen's state from an optional argument Bundle once its UI is
 * ready. When the view model already has pending changes, it clears them and restarts
 * initialisation. Otherwise a full recreation config, if present, is handed to
 * VideoGenConfigRestoreContinuation and nothing else runs. Without one, the frame URIs, use case,
 * template, premium flag and video and audio references are read from the Bundle, and the UI state
 * is swapped in. The use-case config is then applied and awaited, followed by the video reference,
 * audio and template steps. Finally pending changes are flagged if active content exists.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope

import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoGeneratorUiReadyContinuation(
    private val viewModel: VideoGeneratorFragmentViewModel,
    private val bundle: Bundle?,
) {
    suspend fun invokeSuspend() {
        // With pending changes present the Bundle is not read at all; state is cleared and
        // initialisation starts again.
        if (viewModel.hasPendingChanges) {
            viewModel.clearPendingState()
            viewModel.launchInit()
            return
        }

        // On TIRAMISU and above the typed getParcelable overload is used; older versions use the
        // untyped one with a safe cast, so a value of another type becomes null instead of
        // throwing. Every parcelable key below follows the same pattern.
        val recreationConfig = bundle?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("freepik:video_gen_config", CreationDetails::class.java)
            } else {
                val legacyValue = args.getParcelable<Parcelable>("freepik:video_gen_config")
                legacyValue as? CreationDetails
            }
        } as? CreationDetails

        logDebug("Testing ttv recreation config: ${recreationConfig}")

        // A recreation config takes precedence: its restore runs in a separate coroutine that is
        // not awaited, and the rest of the method is skipped.
        if (recreationConfig != null) {
            viewModel.viewModelScope.launch {
                VideoGenConfigRestoreContinuation(recreationConfig, viewModel).invokeSuspend()
            }
            return
        }

        val restoredSource = bundle?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("freepik:start_frame_url", Uri::class.java)
            } else {
                val legacyValue = args.getParcelable<Parcelable>("freepik:start_frame_url")
                legacyValue as? Uri
            }
        } as? Uri
        viewModel.sourceUri = restoredSource

        val restoredEndFrame = bundle?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("freepik:end_frame_url", Uri::class.java)
            } else {
                val legacyValue = args.getParcelable<Parcelable>("freepik:end_frame_url")
                legacyValue as? Uri
            }
        } as? Uri
        viewModel.endFrameUri = restoredEndFrame
        // The primary and audio URIs mirror the source and end-frame URIs just read, so a null
        // Bundle sets all four to null.
        viewModel.savedPrimaryUri = viewModel.sourceUri
        viewModel.audioUri = viewModel.endFrameUri

        val requestedUseCase = bundle?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("freepik:use_case_params", UseCaseView::class.java)
            } else {
                val legacyValue = args.getParcelable<Parcelable>("freepik:use_case_params")
                legacyValue as? UseCaseView
            }
        } as? UseCaseView
        // A missing Bundle and a missing key both give false.
        val premiumLocked = bundle?.getBoolean("freepik:is_premium_locked", false) == true
        val restoredVideo = bundle?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("freepik:video_reference", ImageMetadata::class.java)
            } else {
                val legacyValue = args.getParcelable<Parcelable>("freepik:video_reference")
                legacyValue as? ImageMetadata
            }
        } as? ImageMetadata
        val restoredAudioUrl = bundle?.getString("freepik:audio_reference_url")
        val restoredAudioPreview = bundle?.getString("freepik:audio_reference_preview") ?: ""
        val restoredAudioCreationId = bundle?.getString("freepik:audio_reference_creation_id")
        // getDouble returns 0.0 for an absent key, and takeIf turns that or any non-positive
        // duration into null.
        val restoredAudioDuration = bundle?.let { args ->
            val value = args.getDouble("freepik:audio_reference_duration", 0.0)
            value
        }?.takeIf { value -> value > 0.0 }

        viewModel.currentPrompt = requestedUseCase?.id

        val restoredTemplate = bundle?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("freepik:template", Template::class.java)
            } else {
                val legacyValue = args.getParcelable<Parcelable>("freepik:template")
                legacyValue as? Template
            }
        } as? Template
        viewModel.cachedResult = restoredTemplate

        // Retries until the UI state is swapped atomically
        viewModel.uiStateFlow.also { stateFlow ->
            var updated: VideoGeneratorFragmentViewModel.UiState
            // If another writer changes the state between reading it and compareAndSet, the copy
            // is rebuilt from the fresh value, so that concurrent update is not overwritten.
            do {
                val current = stateFlow.value as VideoGeneratorFragmentViewModel.UiState
                val selectedTitle = requestedUseCase?.title ?: ""
                updated = current.copy(
                    selectedPrompt = selectedTitle,
                    selectedModel = ResolverLookup(viewModel.resourceProvider, R.string.video_gen_model_auto_chip),
                    isPremiumLocked = premiumLocked,
                )
            } while (!stateFlow.compareAndSet(current, updated))
        }

        val restoredImages = viewModel.getImageUris()
        val requestedType = requestedUseCase?.configParams?.type
        // Computed before the config coroutine runs, so it sees the type as it was beforehand. For
        // example, with images present, requestedType null and a blank current type, the result is
        // true; with images present and requestedType "x", it is false; with no images it is
        // always false.
        val shouldReset = if (restoredImages.isEmpty()) {
            false
        } else if (requestedType == null) {
            StringUtils.isBlank(viewModel.currentState.editState.config.type)
        } else {
            StringUtils.isBlank(requestedType) && StringUtils.isBlank(viewModel.currentState.editState.config.type)
        }

        val describeResult = viewModel.viewModelScope.launch {
            UseCaseConfigContinuation(viewModel, requestedUseCase?.configParams).invokeSuspend()
        }
        // Waiting here ensures checkDescribeFrame and the template step see the applied use-case
        // config.
        describeResult.join()

        if (shouldReset) {
            val template = viewModel.activeContent
            // The loading flag, the state clear and the 100 ms pause happen only when active
            // content exists.
            if (template != null) {
                viewModel.setLoading(true)
                viewModel.clearPendingState()
                delay(100L)
            }
        }

        viewModel.checkDescribeFrame(requestedType)

        if (restoredVideo != null) {
            // Not joined, so this restore can finish after the audio and template steps below.
            viewModel.viewModelScope.launch {
                VideoReferenceContinuation(viewModel, true, restoredVideo, null, null).invokeSuspend()
            }
        }

        // Audio is added when either the URL or the creation id is non-blank; a missing URL is
        // passed on as an empty string.
        if (restoredAudioUrl != null && !StringUtils.isBlank(restoredAudioUrl) ||
            restoredAudioCreationId != null && !StringUtils.isBlank(restoredAudioCreationId)
        ) {
            viewModel.addAudio(
                audioUrl = restoredAudioUrl ?: "",
                preview = restoredAudioPreview,
                creationId = restoredAudioCreationId,
                duration = restoredAudioDuration,
                shouldUploadData = true,
            )
        }

        val cachedTemplate = viewModel.cachedResult
        // The template is cleared before it is applied, so it is used at most once. Only a
        // template whose tool is "video-generator" is applied; any other tool, or no template,
        // falls back to launchInit.
        viewModel.cachedResult = null
        if (cachedTemplate != null && cachedTemplate.tool == "video-generator") {
            viewModel.applyTemplate(cachedTemplate)
        } else {
            viewModel.launchInit()
        }

        if (viewModel.activeContent != null) {
            // The next time the UI becomes ready, this flag sends it down the early
            // clear-and-reinitialise path.
            viewModel.hasPendingChanges = true
        }
    }
}
