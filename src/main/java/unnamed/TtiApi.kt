/*
 * Declares the remote operations of a generation feature: creating image, TTI and video requests,
 * uploading references, and fetching history, sessions, styles, cameras, presets, configuration,
 * pages, templates and image details. It also covers sending feedback, analytics-style events,
 * drafts and settings. Every member except reset suspends and returns Any?, so the compiler gives
 * callers no result type and each caller must cast the result itself.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme

interface TtiApi {
    /**
     * This is the only member that neither suspends nor returns a value.
     */
    fun reset()

    /**
     * The list parameters are typed List<*>, so element types are not checked at compile time. The
     * nullable scalars leave it to the implementation to decide what null means for each option.
     */
    suspend fun createTtiRequest(
        prompt: String?,
        model: String?,
        aspectRatio: String?,
        style: String?,
        width: Int,
        height: Int,
        mode: String?,
        imageCount: Int,
        color: String?,
        isFastMode: Boolean?,
        lighting: String?,
        isPrivate: Boolean?,
        hasReferences: Boolean,
        seed: Int,
        strength: Int,
        references: List<*>?,
        styles: List<*>?,
        camera: String?,
        framing: String?,
        effect: String?,
        isUpscale: Boolean?,
        structure: String?,
        cinematographer: CinematographerRequestScheme?,
        resolution: Int?,
        tags: List<*>?
    ): Any?

    suspend fun fetchHistory(): Any?

    suspend fun fetchSession(): Any?

    suspend fun submitFeedback(rating: String, label: String): Any?

    suspend fun observeProgress(extension: String?): Any?

    suspend fun updateSettings(enabled: Boolean): Any?

    suspend fun fetchStyles(): Any?

    suspend fun sendEvent(eventName: String?, parameters: Map<*, *>?): Any?

    suspend fun fetchCameras(): Any?

    suspend fun fetchImageDetails(id: String?): Any?

    suspend fun saveDraft(jobId: String?): Any?

    suspend fun fetchPresets(): Any?

    suspend fun createVideoRequest(
        prompt: String?,
        model: String?,
        duration: Int,
        withSound: Boolean,
        references: List<*>?,
        keyframes: List<*>?,
        aspectRatio: String?,
        isPrivate: Boolean?,
        cameraMotion: String?,
        seed: Int?,
        tags: List<*>?
    ): Any?

    suspend fun createImageRequest(
        prompt: String?,
        count: Int,
        model: String?,
        aspectRatio: String?,
        references: List<*>?,
        isPrivate: Boolean?,
        style: String?
    ): Any?

    suspend fun fetchConfiguration(): Any?

    suspend fun uploadReference(query: UploadQueryDto?): Any?

    suspend fun fetchPage(pageNumber: Int): Any?

    suspend fun fetchTemplate(hookCount: Int): Any?
}
