/*
 * Turns reference strings into ImageLink values, either from the string alone (createReferences,
 * createReference) or by resolving them (prepareAll, prepare). "creation:" ids are loaded from the
 * creation repository, and a missing-creation cache skips ids already reported as not found.
 * "http" URLs are classed by extension as audio, video or image; videos go through the thumbnail
 * resolver and images get a host check on the IO dispatcher. Failures give a bare ImageLink
 * instead of throwing, except cancellation.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Resolves creation references and direct URLs into [ImageLink] entries.
 */
class ReferencePreparer(
    private val localSource: CreationRepository,
    private val cacheSource: MissingCreationCache,
    private val urlResolver: VideoThumbnailResolver
) {
    /**
     * Build references for a list of reference strings without resolving any URL.
     */
    fun createReferences(references: List<String>): List<ImageLink> =
        references.asSequence()
            .filterNot { it.isBlank() }
            .filter { it.startsWith("http") || it.startsWith("creation:") }
            .map { createReference(it) }
            .toList()

    /**
     * Prepare a list of reference strings into [ImageLink].
     */
    suspend fun prepareAll(references: List<String>): List<ImageLink> = coroutineScope {
        // Each reference is prepared in its own child coroutine, and awaitAll keeps input order
        // with one result per input. createReferences instead drops blank strings and strings
        // without a known prefix.
        references
            .map { reference -> async { prepare(reference) } }
            .awaitAll()
    }

    /**
     * Prepare a single reference string.
     */
    suspend fun prepare(reference: String): ImageLink {
        // The prefix checks are case-sensitive, and "http" also matches "https". A blank string
        // gives a CREATION link with an empty value, and any other string is kept whole as a
        // CREATION value with no lookup.
        return when {
            reference.isBlank() -> ImageLink("", type = ImageLink.Type.CREATION)
            reference.startsWith("http") -> prepareDirectUrl(reference)
            reference.startsWith("creation:") -> prepareCreation(reference)
            else -> ImageLink(reference, type = ImageLink.Type.CREATION)
        }
    }

    suspend fun prepareCreation(reference: String): ImageLink {
        val creationId = reference.removePrefix("creation:")
        return try {
            // Ids already recorded as not found skip the repository call.
            if (cacheSource.isMissing(creationId)) {
                ImageLink(creationId, type = ImageLink.Type.CREATION)
            } else {
                val result = localSource.dataSource.getCreation(creationId, false)
                when (result) {
                    is Result2.Success -> {
                        val params = result.data
                        val isVideo = params.galleryType == GalleryType.Video

                        val fileUrl = params.url
                        val startFrame = params.preview
                        var effectiveStartFrame = startFrame

                        Timber.d("prepareCreation[$creationId] success, type: ${params.galleryType}")

                        // An audio creation takes precedence over its url and preview; a blank
                        // remoteUrl becomes a null URL.
                        if (params.isAudio) {
                            val remoteUrl = params.audioUrl
                            ImageLink.create(
                                value = creationId,
                                smallThumbnailUrl = if (remoteUrl.isNullOrBlank()) null else remoteUrl,
                                type = ImageLink.Type.CREATION
                            )
                        } else if (fileUrl.isNotEmpty() || startFrame.isNotEmpty()) {
                            // Prefer fileUrl (main file), fall back to startFrame
                            val resolvedUrl = fileUrl.ifEmpty { effectiveStartFrame }
                            // Example: a video with url "" and preview "p" gets smallThumbnailUrl
                            // "p" and previewUrl "p". With url "f" it gets "f" and "p". A
                            // non-video never gets a previewUrl.
                            ImageLink.create(
                                value = creationId,
                                smallThumbnailUrl = resolvedUrl,
                                type = ImageLink.Type.CREATION,
                                isVideo = isVideo,
                                previewUrl = if (isVideo && startFrame.isNotEmpty()) startFrame else null
                            )
                        } else {
                            ImageLink(creationId, type = ImageLink.Type.CREATION, isVideo = isVideo)
                        }
                    }

                    is Result2.Failure -> {
                        // Only a NotFound error is cached, so later calls for this id return early
                        // at the cache check. Other errors are tried again on the next call.
                        if (result.error is ApiError.NotFound) {
                            cacheSource.markMissing(creationId)
                        }
                        ImageLink(creationId, type = ImageLink.Type.CREATION)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's scope, such as prepareAll's, is not caught
            // by the generic handler below and turned into a bare link.
            throw e
        } catch (e: Exception) {
            // Any other exception from the cache or the load gives a bare reference, and the
            // missing cache is not updated.
            ImageLink(creationId, type = ImageLink.Type.CREATION)
        }
    }

    suspend fun prepareDirectUrl(reference: String): ImageLink {
        // Computed before the try so the catch fallback can still carry the video flag.
        val isVideo = isVideo(reference)
        return try {
            Timber.d("Preparing direct URL: $reference")
            // Audio is tested first, so a URL that matches both an audio and a video extension is
            // treated as audio.
            if (isAudio(reference)) {
                // For Audio, just use the URL directly
                ImageLink.create(value = reference, smallThumbnailUrl = null, type = ImageLink.Type.DIRECT_URL)
            } else if (isVideo) {
                // The resolver's result becomes the small thumbnail, while the original URL is
                // kept as the video preview.
                val constraintsJson = VideoThumbnailResolver.resolve(urlResolver, reference)

                ImageLink.create(
                    value = reference,
                    smallThumbnailUrl = constraintsJson,
                    type = ImageLink.Type.DIRECT_URL,
                    isVideo = true,
                    previewUrl = reference
                )
            } else {
                // Parses the string as a java.net.URI and is true only when it has a host. A
                // malformed or host-less string yields a link without a thumbnail URL.
                val checkPublic = withContext(Dispatchers.IO) {
                    reference.isPubliclyAccessible()
                }
                Timber.d("prepareDirectUrl image check for $reference: $checkPublic")
                if (checkPublic) {
                    ImageLink.create(
                        value = reference,
                        smallThumbnailUrl = reference,
                        type = ImageLink.Type.DIRECT_URL
                    )
                } else {
                    ImageLink(
                        value = reference,
                        type = ImageLink.Type.DIRECT_URL
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "PrepareImageReferencesUseCase - error processing direct URL: $reference")
            ImageLink(value = reference, type = ImageLink.Type.DIRECT_URL, isVideo = isVideo)
        }
    }

    fun isVideo(url: String): Boolean {
        val lowerUrl = url.lowercase()

        // Check for known image extensions first (strong signal of NOT video)
        val imageExtensions = listOf(".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp", ".heic", ".heif")
        if (imageExtensions.any { lowerUrl.contains(it) }) {
            return false
        }

        // Check for known video extensions
        val videoExtensions = listOf(".mp4", ".mov", ".webm", ".avi", ".mkv", ".m4v", ".3gp")
        if (videoExtensions.any { lowerUrl.contains(it) }) {
            return true
        }

        // Check for a video path segment
        return lowerUrl.contains("/video/") ||
            lowerUrl.endsWith("/video")
    }

    fun isAudio(url: String): Boolean {
        val lowerUrl = url.lowercase()
        val audioExtensions = listOf(".mp3", ".wav", ".m4a", ".aac", ".ogg", ".flac")
        return audioExtensions.any { lowerUrl.contains(it) }
    }

    /**
     * Create a reference without fetching URL (for cases where URL is already known).
     */
    fun createReference(reference: String): ImageLink {
        // The last branch is reached only by direct callers, because createReferences filters such
        // strings out.
        return when {
            // No lookup is made here, so a creation is never flagged as video or audio; its real
            // type is known only after prepareCreation.
            reference.startsWith("creation:") -> {
                ImageLink(
                    value = reference.removePrefix("creation:"),
                    type = ImageLink.Type.CREATION,
                    isVideo = false,
                    isAudio = false
                )
            }

            reference.startsWith("http") -> {
                val isVideo = isVideo(reference)
                val isAudio = isAudio(reference)
                ImageLink(
                    value = reference,
                    type = ImageLink.Type.DIRECT_URL,
                    isVideo = isVideo,
                    isAudio = isAudio
                )
            }

            else -> ImageLink(
                value = reference,
                type = ImageLink.Type.CREATION
            )
        }
    }
}

/** A URL the app can hand on as it is: it names a host (checked on the IO dispatcher by the caller). */
private fun String.isPubliclyAccessible(): Boolean = runCatching { java.net.URI(this).host != null }.getOrDefault(false)
