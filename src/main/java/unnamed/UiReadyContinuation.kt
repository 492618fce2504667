/*
 * Restores the video generator's inputs once its UI is ready, on one of three paths. A dirty view
 * model only prepares options and resumes observing. A bundle holding a retained config replaces
 * the state in a launched coroutine. Otherwise frames, use case, lock flag, media and audio
 * references and a template are read from the bundle and applied in order.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

internal suspend fun VideoGeneratorViewModel.onUiReady(savedInstanceState: Bundle?) {

    // isDirty is set at the end of the fallback path below, so a later call skips all bundle
    // reads.
    if (isDirty) {
        prepareVideoOptions()
        startObserving()
        return
    }

    val retainedConfig = savedInstanceState
        ?.getParcelableCompat<CreationDetails>("freepik:video_gen_config")
    retainedConfig.toString()

    if (retainedConfig != null) {
        // launch returns at once, so onUiReady finishes before the retained state is applied, and
        // this path never sets isDirty.
        viewModelScope.launch {
            // The retained settings replace the current ones; frames and options follow them.
            state = retainedConfig
            applyRestoredState()
            syncFrames()
            prepareVideoOptions()
            startObserving()
        }
    } else {
        // Start Frame
        this.startFrameUri = savedInstanceState
            ?.getParcelableCompat<Uri>("freepik:start_frame_url")
        // End Frame
        this.endFrameUri = savedInstanceState
            ?.getParcelableCompat<Uri>("freepik:end_frame_url")

        firstPreviewUri = startFrameUri
        endFrameCache = endFrameUri

        // Configuration from Use Case
        val config = savedInstanceState
            ?.getParcelableCompat<UseCaseView>("freepik:use_case_params")

        // Premium Lock Status
        val isLocked = savedInstanceState
            ?.getBoolean("freepik:is_premium_locked", false)
            ?: false

        // Video Reference (Metadata)
        val preVideoReference = savedInstanceState
            ?.getParcelableCompat<ImageMetadata>("freepik:video_reference")

        // Audio Reference
        val audioReferenceUrl = savedInstanceState?.getString("freepik:audio_reference_url")
        val audioReferencePreview = savedInstanceState?.getString("freepik:audio_reference_preview") ?: ""
        val audioReferenceCreationId = savedInstanceState?.getString("freepik:audio_reference_creation_id")
        // Absent or non-positive durations become null: 0.0 gives null, while 12.5 stays 12.5.
        val audioReferenceDuration = savedInstanceState?.getDouble("freepik:audio_reference_duration", 0.0)
            ?.takeIf { it > 0 }

        this.prompt = config?.id

        this.currentPrompt = savedInstanceState
            ?.getParcelableCompat<Template>("freepik:template")

        // Initialize UI State with defaults or passed configuration
        // A use case carries no prompt text of its own: its title is the prompt shown.
        val prompt = config?.title.orEmpty()
        _uiState.update {
            it.copy(
                prompt = prompt,
                modelDisplayName = resourceProvider.getString(R.string.video_gen_model_auto_chip),
                isPremiumLocked = isLocked
            )
        }

        val galleryImageUrl = config?.imageMetadata?.sourceUri?.toString()
        val imagesInQueue = getSourceUris().isNotEmpty()
        // Auto submit needs queued source uris and a blank start keyframe uri, plus a blank url
        // when the use case has an image. For example, one queued uri, no use case image and no
        // keyframe give true.
        val tmp: Boolean = if (imagesInQueue) {
            if (galleryImageUrl == null) {
                state.clip.references.keyframes?.start?.uri?.toString().orEmpty().isBlank()
            } else {
                galleryImageUrl.isBlank() && state.clip.references.keyframes?.start?.uri?.toString().orEmpty().isBlank()
            }
        } else {
            false
        }
        // Decided before setFrame below, so the use case's image does not count as a start
        // keyframe.
        val shouldAutoSubmit = tmp
        // The use case's image becomes the start frame; auto submit waits for it.
        config?.imageMetadata?.let { setFrame(start = true, uri = it.sourceUri) }

        // Submission also needs referenceImages; the 100 ms delay suspends this coroutine after
        // options are prepared and before the references below are applied.
        if (shouldAutoSubmit && referenceImages != null) {
            setSubmitting(true)
            prepareVideoOptions()
            delay(100L)
        }


        // Apply Video Reference (Metadata)
        if (preVideoReference != null) {
            saveImageMetadata(preVideoReference)
        }

        // Apply Audio Reference
        if ((audioReferenceUrl != null && !audioReferenceUrl.isBlank()) ||
            (audioReferenceCreationId != null && !audioReferenceCreationId.isBlank())
        ) {
            // Runs when the url or the creation id is non-blank; a missing url is passed as an
            // empty string.
            addAudioReference(
                audioReferenceUrl.orEmpty(),
                audioReferencePreview,
                audioReferenceCreationId,
                audioReferenceDuration,
                true
            )
        }

        // The template is consumed once
        val foundMedia = this.currentPrompt
        this.currentPrompt = null

        // Only a template for the video-generator tool is applied, and that path does not call
        // startObserving here; any other template, or none, resumes observing.
        if (foundMedia != null && foundMedia.tool == "video-generator") {
            applyMediaMetadata(foundMedia)
        } else {
            startObserving()
        }

        // isDirty stays false when referenceImages is null, so the next call repeats this restore.
        if (referenceImages != null) {
            isDirty = true
        }
    }
}

// Reads a parcelable with the typed API on Android 13+ and a checked cast before
@Suppress("DEPRECATION")
private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        // as? turns a value of another type into null instead of throwing.
        getParcelable<Parcelable>(key) as? T
    }
