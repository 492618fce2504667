/*
 * Turns reference strings into ImageLink values in one of two ways. The synchronous path looks
 * only at prefixes and file extensions. The suspend path also looks up creations in the
 * repository, skips ids that the missing-creation cache flags, and resolves thumbnails for video
 * URLs. Both paths classify URLs with the companion's extension lists. The suspend path catches
 * every failure except cancellation and returns a bare link instead, and it records NotFound
 * lookups in the cache so later calls skip the repository.
 */
package unnamed

import java.net.URI
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Use case for preparing image references from creation IDs and URLs.
 */
class PrepareImageReferencesUseCase(
    val repository: CreationRepository,
    val creationResolver: MissingCreationCache,
    val videoThumbnailer: VideoThumbnailResolver
) {
    companion object {
        /**
         * Each list is matched by substring anywhere in the lowercased URL, not only as a suffix,
         * so extensions in query strings or mid-path also count.
         */
        private val supportedAudioExtensions = listOf(".mp3", ".wav", ".m4a", ".aac", ".ogg", ".flac")
        private val supportedImageExtensions = listOf(
            ".jpg",
            ".jpeg",
            ".png",
            ".webp",
            ".gif",
            ".bmp",
            ".heic",
            ".heif"
        )
        private val supportedVideoExtensions = listOf(".mp4", ".mov", ".webm", ".avi", ".mkv", ".m4v", ".3gp")

        /**
         * Helper function to check if a URL is likely a video file.
         */
        fun isVideoFile(url: String): Boolean {
            val lowerUrl = url.lowercase()

            // Image extensions are checked first, so a URL containing both kinds, e.g.
            // ".../clip.mp4?frame=1.jpg", is classified as not a video.
            if (supportedImageExtensions.any { lowerUrl.contains(it) }) return false

            if (supportedVideoExtensions.any { lowerUrl.contains(it) }) return true

            // Fallback for URLs with no known extension: a "/video/" path segment or a trailing
            // "/video" marks them as video.
            return lowerUrl.contains("/video/") || lowerUrl.endsWith("/video")
        }

        /**
         * Independent of isVideoFile: ".mp4" is not in the audio list, so an ".mp4" URL is never
         * audio here.
         */
        fun isAudioFile(url: String): Boolean {
            val lowerUrl = url.lowercase()
            return supportedAudioExtensions.any { lowerUrl.contains(it) }
        }
    }

    /**
     * Process a list of creation IDs or URLs into ImageLinks
     *
     * @param references List of creation IDs or URLs
     * @return List of processed ImageLinks
     */
    fun prepareReferences(references: List<String>): List<ImageLink> {
        // Blank entries are dropped, so the result can be shorter than the input; no repository or
        // network work happens on this path.
        return references.asSequence()
            .filterNotNull()
            .filter { it.isNotBlank() }
            .map { toReference(it) }
            .toList()
    }

    /**
     * Process a list of references asynchronously.
     *
     * @param references List of creation IDs or URLs
     * @return List of fully processed ImageLinks with thumbnail/video detection
     */
    suspend fun prepareReferencesAsync(references: List<String>): List<ImageLink> {
        // References are processed one at a time in list order, because the scope starts no child
        // coroutines; the result has exactly one link per input, blanks included.
        return coroutineScope {
            references.map { reference ->
                processReference(reference)
            }
        }
    }

    /**
     * Main function to process any reference type with appropriate async handling
     */
    suspend fun processReference(reference: String): ImageLink {
        // Branch order matters: blanks come first, then any string starting with "http" (which
        // covers "https" too), then "creation:". Anything else falls through to a bare creation
        // link.
        return when {
            reference.isBlank() -> {
                ImageLink(
                    value = "",
                    smallThumbnailUrl = null,
                    isAudio = false,
                    type = ImageLink.Type.CREATION
                )
            }

            reference.startsWith("http") -> {
                processDirectUrl(reference)
            }

            reference.startsWith("creation:") -> {
                processCreationReference(reference)
            }

            else -> {
                // Unprefixed references are treated as creation ids, but unlike the "creation:"
                // branch, they get no cache check and no repository lookup.
                ImageLink(
                    value = reference,
                    smallThumbnailUrl = null,
                    isAudio = false,
                    type = ImageLink.Type.CREATION
                )
            }
        }
    }

    suspend fun processCreationReference(reference: String): ImageLink {
        val creationId = reference.removePrefix("creation:")
        return try {
            // The cache is consulted before the repository, so ids already known to be missing
            // cost no fetch.
            val isDeleted = creationResolver.isMissing(creationId)
            if (isDeleted) {
                return ImageLink(
                    value = creationId,
                    smallThumbnailUrl = null,
                    isAudio = false,
                    type = ImageLink.Type.CREATION
                )
            }

            val creationResult = repository.dataSource.getCreation(creationId, false)
            when (creationResult) {
                is Result2.Success -> {
                    val creation = creationResult.data
                    val mediaUrl = creation.url
                    val thumbnailUrl = creation.preview
                    val isVideo = creation.galleryType == GalleryType.Video

                    Timber.d("PrepareImageReferencesUseCase - processCreationReference: creationId=$creationId, galleryType=${creation.galleryType}, isVideo=$isVideo")

                    // Audio takes precedence over the media/preview URLs; a blank audioUrl is
                    // turned into null before the link is built.
                    if (creation.isAudio) {
                        val audioUrl = creation.audioUrl?.takeIf { it.isNotBlank() }
                        ImageLink.create(creationId, audioUrl, ImageLink.Type.CREATION)
                    } else if (mediaUrl.isNotEmpty() || thumbnailUrl.isNotEmpty()) {
                        // The media URL is preferred, and the preview is used when it is empty;
                        // e.g. url "" and preview "p.jpg" for a non-video gives effectiveUrl
                        // "p.jpg" with a null thumbnail, since only videos receive the preview as
                        // their thumbnail.
                        val effectiveUrl = mediaUrl.ifEmpty { thumbnailUrl }
                        val effectiveThumbnail = if (isVideo && thumbnailUrl.isNotEmpty()) thumbnailUrl else null
                        ImageLink.create(
                            creationId,
                            effectiveUrl,
                            ImageLink.Type.CREATION,
                            isVideo,
                            effectiveThumbnail
                        )
                    } else {
                        // There is neither a media URL nor a preview, so the link carries only the
                        // id and the video flag.
                        ImageLink(value = creationId, type = ImageLink.Type.CREATION, isVideo = isVideo)
                    }
                }

                is Result2.Failure -> {
                    // Only NotFound marks the id as missing; other errors leave the cache
                    // untouched, so a later call tries the repository again.
                    if (creationResult.error is ApiError.NotFound) {
                        creationResolver.markMissing(creationId)
                    }
                    ImageLink(
                        value = creationId,
                        smallThumbnailUrl = null,
                        isAudio = false,
                        type = ImageLink.Type.CREATION
                    )
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so this catch must precede the general
            // one or cancellation would be swallowed and turned into a bare link.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from isDeleted or markDeleted, yields a bare link
            // instead of propagating.
            ImageLink(
                value = creationId,
                smallThumbnailUrl = null,
                isAudio = false,
                type = ImageLink.Type.CREATION
            )
        }
    }

    suspend fun processDirectUrl(url: String): ImageLink {
        // Computed before the try so that the catch fallback can still report the video flag.
        val isVideo = isVideoFile(url)
        Timber.d("PrepareImageReferencesUseCase - processDirectUrl: url=$url, isVideo=$isVideo")

        return try {
            // Audio is checked before video, so a URL matching an audio extension is a plain audio
            // link even when isVideo is true.
            if (isAudioFile(url)) {
                ImageLink.create(url, null, ImageLink.Type.DIRECT_URL)
            } else if (isVideo) {
                Timber.d("PrepareImageReferencesUseCase - detected as video")
                // Video links get the resolved thumbnail, and the URL itself is passed again as
                // the fifth argument.
                val thumbnailUrl = VideoThumbnailResolver.resolve(videoThumbnailer, url)
                ImageLink.create(url, thumbnailUrl, ImageLink.Type.DIRECT_URL, true, url)
            } else {
                // Validity only means the string parses as a URI with a host; no request is made.
                // A string such as "http:relative" parses as opaque and has a null host, so it is
                // invalid.
                val isValid = withContext(Dispatchers.IO) {
                    // A URISyntaxException from the constructor becomes false rather than reaching
                    // the outer catch.
                    runCatching { URI(url).host != null }.getOrDefault(false)
                }
                Timber.d("PrepareImageReferencesUseCase - detected as image, isValidImage=$isValid")
                if (isValid) {
                    ImageLink.create(url, url, ImageLink.Type.DIRECT_URL, false)
                } else {
                    // isVideo is always false on this branch, since the video case returned
                    // earlier.
                    ImageLink(value = url, type = ImageLink.Type.DIRECT_URL, isVideo = isVideo)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Logs the failure and returns the same bare link as an invalid URL, keeping the
            // one-link-per-input result.
            Timber.d(e, "PrepareImageReferencesUseCase - error processing direct URL: $url")
            ImageLink(value = url, type = ImageLink.Type.DIRECT_URL, isVideo = isVideo)
        }
    }

    /**
     * Convert a single reference (creation ID or URL) to an ImageLink synchronously.
     *
     * @param reference Creation ID or URL
     * @return Processed ImageLink
     */
    fun toReference(reference: String): ImageLink {
        return when {
            // Strips the prefix without consulting the cache or repository, so deleted creations
            // are not detected here.
            reference.startsWith("creation:") -> {
                // Just create a basic reference
                val creationId = reference.removePrefix("creation:")
                ImageLink(
                    value = creationId,
                    type = ImageLink.Type.CREATION
                )
            }

            reference.startsWith("http") -> {
                val isVideo = isVideoFile(reference)
                val isAudio = isAudioFile(reference)
                // The two flags are set independently here, so a URL matching both lists gets both
                // true, unlike processDirectUrl, where audio wins.
                ImageLink(
                    value = reference,
                    isVideo = isVideo,
                    isAudio = isAudio,
                    type = ImageLink.Type.DIRECT_URL
                )
            }

            else -> {
                // Any non-blank string without a known prefix is treated as a raw creation id.
                ImageLink(
                    value = reference,
                    type = ImageLink.Type.CREATION
                )
            }
        }
    }
}
