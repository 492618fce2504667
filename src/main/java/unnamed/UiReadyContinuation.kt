package unnamed

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun VideoGeneratorViewModel.onUiReady(savedInstanceState: Bundle?) {

    // Once set up, a later call only refreshes options and observation; saved state is not read
    // again.
    if (isDirty) {
        prepareVideoOptions()
        startObserving()
        return
    }

    val retainedConfig = savedInstanceState
        ?.getParcelableCompat<GenerationState>("freepik:video_gen_config")
    retainedConfig.toString()

    // A retained config takes over the whole restore; the per-key path below runs only when it is
    // absent.
    if (retainedConfig != null) {
        CoroutineLauncher.launch(
            viewModelScope,
            null,
            null,
            RestoreConfigCoroutine(retainedConfig, this@onUiReady, null),
            3
        )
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
            ?.getParcelableCompat<UseCaseItem>("freepik:use_case_params")

        // Premium Lock Status
        val isLocked = savedInstanceState
            ?.getBoolean("freepik:is_premium_locked", false)
            ?: false

        // Video Reference (Metadata)
        val preVideoReference = savedInstanceState
            ?.getParcelableCompat<ImageMetadata>("freepik:video_reference")

        // Audio Reference
        val audioReferenceUrl = savedInstanceState?.getString("freepik:audio_reference_url")
        // A missing preview becomes an empty string, while url and creation id stay null.
        val audioReferencePreview = savedInstanceState?.getString("freepik:audio_reference_preview") ?: ""
        val audioReferenceCreationId = savedInstanceState?.getString("freepik:audio_reference_creation_id")
        // Zero or negative duration is treated as absent and becomes null.
        val audioReferenceDuration = savedInstanceState?.getDouble("freepik:audio_reference_duration", 0.0)
            ?.takeIf { it > 0 }

        this.prompt = config?.id

        this.currentPrompt = savedInstanceState
            ?.getParcelableCompat<MediaItem2>("freepik:template")

        // Initialize UI State with defaults or passed configuration
        val prompt = config?.prompt.orEmpty()
        _uiState.update {
            it.copy(
                prompt = prompt,
                selectedVideoModel = resources.string(R.string.video_gen_model_auto_chip),
                isPremium = isLocked
            )
        }

        val galleryImageUrl = config?.imageReference?.url
        val imagesInQueue = sourceUris.isNotEmpty()
        // True only when images are queued and neither the config nor the current state has a
        // non-blank image url. Example: queued images, config url null, state url blank gives
        // true.
        val tmp: Boolean = if (imagesInQueue) {
            if (galleryImageUrl == null) {
                state.current.imageReference.url.isBlank()
            } else {
                galleryImageUrl.isBlank() && state.current.imageReference.url.isBlank()
            }
        } else {
            false
        }
        val shouldAutoSubmit = tmp
        val imageReference = config?.imageReference
        // join waits for the image reference coroutine to finish before auto submit is attempted.
        CoroutineLauncher.launch(
            viewModelScope,
            null,
            null,
            ImageReferenceCoroutine(this@onUiReady, imageReference, null),
            3
        )
            .join()

        if (shouldAutoSubmit && referenceImages != null) {
            setSubmitting(true)
            prepareVideoOptions()
            delay(100L)
        }

        applyImageReferenceUrl(galleryImageUrl)

        // Apply Video Reference (Metadata)
        if (preVideoReference != null) {
            saveImageMetadata(preVideoReference, null)
        }

        // Apply Audio Reference
        if ((audioReferenceUrl != null && !audioReferenceUrl.isBlank()) ||
            (audioReferenceCreationId != null && !audioReferenceCreationId.isBlank())
        ) {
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

        // Only a template for the video-generator tool applies its metadata; otherwise observation
        // starts here.
        if (foundMedia != null && foundMedia.tool == "video-generator") {
            applyMediaMetadata(foundMedia)
        } else {
            startObserving()
        }

        // Dirty is set only once reference images exist, so a later call takes the early return at
        // the top.
        if (referenceImages != null) {
            isDirty = true
        }
    }
}

// Reads a parcelable with the typed API on Android 13+ and a checked cast before
@Suppress("DEPRECATION")
private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(key, T::class.java)
    } else {
        getParcelable<Parcelable>(key) as? T
    }
