/*
 * Runs in viewModelScope and adds one video reference to editorState. It first refuses the
 * reference with a plural error when the count of "video_" images reaches maxVideoReferences(),
 * unless skipLimitCheck is set. A reference carrying a creation id is attached at once with a
 * placeholder image and candidate. Otherwise a temporary image and a pending candidate with an
 * empty firebaseUrl are shown, and the file may be cut to the model's maximum. The result of
 * uploadFile then either swaps both for the uploaded entries or removes them. Every change to
 * references relabels all candidates by 1-based position and is followed by clearDraft().
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.VideoGeneratorFragmentViewModel.VideoRefSource

/**
 * Adds a video reference to the edit session. A reference that already points to a creation is
 * attached directly; otherwise the video is trimmed to the selected model's maximum length when
 * needed and uploaded, replacing its temporary entry on success and removing it on failure.
 */
internal fun VideoGeneratorFragmentViewModel.uploadVideoReference(
    imageMetadata: ImageMetadata,
    preResolvedFile: File?,
    preTrimmedSource: VideoRefSource?,
    skipLimitCheck: Boolean = false
) {
    // The function returns as soon as the coroutine is launched; each early exit below uses
    // return@launch and ends only that coroutine.
    viewModelScope.launch {
        // Validate limits
        val currentVideoCount = editorState.editSession.mediaInfo.references?.images.orEmpty().count {
            // Counts by prefix, so temporary "video_temp_" entries and "video_creation_"
            // placeholders count toward the limit as well as uploaded "video_<id>" ones.
            it.identifier?.startsWith("video_") == true
        }
        val referenceLimit = maxVideoReferences()
        // The check uses >=, so with a limit of 3 and three video entries present a fourth is
        // refused, and editorState is left unchanged.
        if (!skipLimitCheck && currentVideoCount >= referenceLimit) {
            uiState.update {
                it.copy(
                    error = resourceProvider.getQuantityString(
                        R.plurals.video_reference_limit_reached,
                        referenceLimit,
                        referenceLimit
                    )
                )
            }
            return@launch
        }

        // A reference that already belongs to a creation is attached without uploading.
        val creationId = imageMetadata.creationId ?: imageMetadata.identifier?.toLongOrNull()
        if (creationId != null) {
            // The placeholder keeps preview and sourceUri but gets a "video_creation_" identifier,
            // so it counts toward the video limit on the next call.
            val placeholder = ImageMetadata(
                preview = imageMetadata.preview,
                sourceUri = imageMetadata.sourceUri,
                identifier = "video_creation_$creationId"
            )
            // Copies the current candidates before appending; the new candidate's firebaseUrl
            // carries the source URI as text, not an upload result.
            val candidates = ArrayList(editorState.editSession.mediaInfo.references?.candidates.orEmpty())
            candidates.add(
                ImageCandidate(
                    firebaseUrl = imageMetadata.sourceUri.toString(),
                    fileName = "",
                    sourceUri = imageMetadata.preview,
                    kind = MediaType.VIDEO.kind
                )
            )
            // Every candidate's fileName is rebuilt from its 1-based position and its own prefix,
            // so labels stay consecutive after the append; the same relabelling runs after each
            // change below.
            val taggedCandidates = candidates.mapIndexed { index, candidate ->
                candidate.copy(fileName = buildReferenceLabel(index + 1, referenceLabelPrefix(candidate)))
            }
            val currentSession = editorState.editSession
            val images = currentSession.mediaInfo.references?.images.orEmpty()
            // Replaces the session's creationId with the reference's, and creates an empty
            // References when none exists so the placeholder can be stored.
            editorState = editorState.copy(
                editSession = currentSession.copy(
                    creationId = creationId,
                    mediaInfo = currentSession.mediaInfo.copy(
                        references = (currentSession.mediaInfo.references ?: References()).copy(
                            images = images + placeholder,
                            candidates = taggedCandidates
                        )
                    )
                )
            )
            clearDraft()
            return@launch
        }

        val sourceUri = imageMetadata.sourceUri
        // A caller-supplied file takes precedence over resolving the URI; if neither yields a
        // file, the error is shown before anything in editorState has changed.
        val videoFile = preResolvedFile ?: fileStore.resolve(sourceUri)
            ?: run {
                uiState.update {
                    it.copy(error = resourceProvider.getString(R.string.error_reading_video_file))
                }
                return@launch
            }

        // Add a temporary entry for UI feedback while the upload runs
        val temporaryImageMetadata = ImageMetadata(
            preview = sourceUri,
            sourceUri = sourceUri,
            identifier = "video_temp_${System.currentTimeMillis()}"
        )
        // The pending candidate is recognised later only by a matching sourceUri and an empty
        // firebaseUrl, so any pending candidate for the same URI matches too.
        val pendingCandidates = ArrayList(editorState.editSession.mediaInfo.references?.candidates.orEmpty())
        pendingCandidates.add(
            ImageCandidate(firebaseUrl = "", fileName = "", sourceUri = sourceUri, kind = MediaType.VIDEO.kind)
        )
        val taggedPendingCandidates = pendingCandidates.mapIndexed { index, candidate ->
            candidate.copy(fileName = buildReferenceLabel(index + 1, referenceLabelPrefix(candidate)))
        }
        val currentSession = editorState.editSession
        // This snapshot is taken before the temporary entry is added. The trim-failure and
        // upload-failure paths both remove only the temporary entry from the current list.
        val previousImages = currentSession.mediaInfo.references?.images.orEmpty()
        // With no References yet, a new one holding only the temporary entry is created, so the
        // entry appears whatever the prior state.
        editorState = editorState.copy(
            editSession = currentSession.copy(
                mediaInfo = currentSession.mediaInfo.copy(
                    references = currentSession.mediaInfo.references?.copy(
                        images = previousImages + temporaryImageMetadata,
                        candidates = taggedPendingCandidates
                    )
                        ?: References(
                            images = listOf(temporaryImageMetadata),
                            candidates = taggedPendingCandidates
                        )
                )
            )
        )
        clearDraft()

        // Used when trimming fails. It removes the temporary entry and its pending candidate and
        // clears the draft.
        val rollback = {
            val session = editorState.editSession
            val trimRollbackCandidates = session.mediaInfo.references?.candidates
                ?.filterNot { it.sourceUri == temporaryImageMetadata.preview && it.firebaseUrl.isNullOrEmpty() }
                .orEmpty()
                .mapIndexed { index, candidate ->
                    candidate.copy(fileName = buildReferenceLabel(index + 1, referenceLabelPrefix(candidate)))
                }
            val trimRollbackImages = session.mediaInfo.references?.images.orEmpty()
                .filterNot { it.identifier == temporaryImageMetadata.identifier }
            editorState = editorState.copy(
                editSession = session.copy(
                    mediaInfo = session.mediaInfo.copy(
                        references = session.mediaInfo.references?.copy(
                            images = trimRollbackImages,
                            candidates = trimRollbackCandidates
                        )
                    )
                )
            )
            clearDraft()
        }

        // A null or non-positive maximum disables trimming below.
        val maxDurationMs = editorState.modelSettings.selectedModel?.referenceLimits?.maxDurationMs
        // These start as the original file and false, and change only when the trim below
        // succeeds, which is the only case that shows the trimmed notice.
        var uploadFile = videoFile
        var wasTrimmed = false
        // A pre-trimmed source is taken as is: no duration is read, no trimming runs, and the
        // upload sends videoFile.
        val videoSource = if (preTrimmedSource != null) {
            preTrimmedSource
        } else {
            // Seconds become whole milliseconds by truncation, e.g. 12.3456 s gives 12345 ms; an
            // unknown duration becomes 0, which never triggers a trim.
            val durationMs = videoMetadataReader.getDurationSeconds(sourceUri)?.let { (it * 1000.0).toLong() } ?: 0L
            // Videos longer than the model allows are trimmed to its maximum before uploading
            val trimRange = if (maxDurationMs != null && maxDurationMs > 0L && durationMs > maxDurationMs + 50L) {
                // With the 50 ms tolerance, a 10000 ms limit leaves a 10040 ms video untouched,
                // while a 10100 ms one is cut to its first 10000 ms.
                TrimRange(0L, maxDurationMs)
            } else {
                null
            }
            if (trimRange == null) {
                VideoRefSource(sourceUri, durationMs, null)
            } else {
                val trimmedFile = videoTrimmer.trim(sourceUri, trimRange.startMs, trimRange.endMs).getOrNull()
                if (trimmedFile == null) {
                    // The temporary entry and pending candidate are removed before the error is
                    // set, and no upload is attempted.
                    rollback()
                    uiState.update {
                        it.copy(error = resourceProvider.getString(R.string.error_uploading_video))
                    }
                    return@launch
                }
                uploadFile = trimmedFile
                wasTrimmed = true
                VideoRefSource(sourceUri, durationMs, trimRange)
            }
        }

        val response = videoApi.uploadFile(
            uploadFile,
            editorState.modelSettings.selectedModel?.referenceLimits,
            null,
            true
        )

        // Both branches re-read editorState after the upload returns instead of using the earlier
        // snapshots, so other changes made to the session meanwhile are kept.
        when (response) {
            is DataResult.Success -> {
                val uploadedVideo = response.data
                // The first non-empty of videoId and fileId is used, falling back to the current
                // time; e.g. videoId "" and fileId "f9" give identifier "video_f9".
                val videoId = if (uploadedVideo.videoId.isNotEmpty()) {
                    uploadedVideo.videoId
                } else if (uploadedVideo.fileId.isNotEmpty()) {
                    uploadedVideo.fileId
                } else {
                    System.currentTimeMillis().toString()
                }
                val uploadedUri = uploadedVideo.fileUri ?: sourceUri
                val uploadedImageMetadata = ImageMetadata(
                    preview = sourceUri,
                    sourceUri = uploadedUri,
                    identifier = "video_$videoId"
                )
                // Keyed by the same identifier as the image entry, so the duration and trim range
                // can be looked up from that entry; a pre-trimmed source is stored unchanged.
                videoRefSources["video_$videoId"] = videoSource

                // This model takes its duration from the reference video
                val selectedModel = editorState.modelSettings.selectedModel
                if (selectedModel != null && selectedModel.id == "gemini-omni-preview") {
                    val trimRange = videoSource.trimRange
                    // A trimmed reference counts only its kept span, so a 20000 ms video cut to
                    // 0..8000 gives 8000 ms.
                    val referenceDurationMs = if (trimRange != null) {
                        (trimRange.endMs - trimRange.startMs).coerceAtLeast(0L)
                    } else {
                        videoSource.durationMs
                    }
                    // An unknown duration of 0 leaves the session duration untouched.
                    if (referenceDurationMs > 0L) {
                        val durations = selectedModel.durations
                        // Rounds to the nearest second: 7600 ms gives 8, which durations [5, 8,
                        // 10] leave as 8, while 12400 ms gives 12 and is clamped to 10.
                        var seconds = (referenceDurationMs / 1000.0).roundToInt().coerceAtLeast(0)
                        // An empty durations list leaves the rounded value unclamped; a non-empty
                        // one always has both a minimum and a maximum.
                        val minDuration = durations.minOrNull()
                        if (minDuration != null) {
                            val maxDuration = durations.maxOrNull()
                            if (maxDuration != null) {
                                seconds = seconds.coerceIn(minDuration, maxDuration)
                            }
                        }
                        // A reference under half a second rounds to 0 and is skipped, unless a
                        // positive minimum duration raised it.
                        if (seconds > 0) {
                            val session = editorState.editSession
                            // The session is updated and onDurationChanged() invoked only when the
                            // value actually differs.
                            if (seconds != session.duration) {
                                editorState = editorState.copy(editSession = session.copy(duration = seconds))
                                onDurationChanged()
                            }
                        }
                    }
                }

                if (wasTrimmed) {
                    // Integer division floors the limit for the notice, e.g. 15500 ms shows 15;
                    // wasTrimmed being true means maxDurationMs was non-null here.
                    val maxSeconds = ((maxDurationMs ?: 0L) / 1000L).toInt()
                    uiState.update {
                        it.copy(
                            notice = resourceProvider.getString(R.string.video_reference_trimmed_notice, maxSeconds)
                        )
                    }
                }

                // Only the temporary entry is swapped, keeping its position in the list.
                val updatedImages = editorState.editSession.mediaInfo.references?.images.orEmpty().map { img ->
                    if (img.identifier == temporaryImageMetadata.identifier) uploadedImageMetadata
                    else img
                }
                val updatedCandidates = ArrayList(editorState.editSession.mediaInfo.references?.candidates.orEmpty())
                // Finds the first pending candidate for this source; if none is left, the uploaded
                // candidate is appended at the end instead.
                val pendingIndex = updatedCandidates.indexOfFirst {
                    it.sourceUri == temporaryImageMetadata.preview && it.firebaseUrl.isNullOrEmpty()
                }
                // firebaseUrl holds the video id, which makes it non-empty, so this candidate no
                // longer matches as pending.
                val uploadedCandidate = ImageCandidate(
                    firebaseUrl = videoId,
                    fileName = "",
                    sourceUri = uploadedUri,
                    kind = MediaType.VIDEO.kind
                )
                if (pendingIndex >= 0) {
                    updatedCandidates[pendingIndex] = uploadedCandidate
                } else {
                    updatedCandidates.add(uploadedCandidate)
                }
                val taggedCandidates = updatedCandidates.mapIndexed { index, candidate ->
                    candidate.copy(fileName = buildReferenceLabel(index + 1, referenceLabelPrefix(candidate)))
                }
                // A returned creationId that is missing or not numeric keeps the session's current
                // one.
                val uploadedCreationId = uploadedVideo.creationId?.toLongOrNull()
                    ?: editorState.editSession.creationId
                val afterSession = editorState.editSession
                editorState = editorState.copy(
                    editSession = afterSession.copy(
                        creationId = uploadedCreationId,
                        mediaInfo = afterSession.mediaInfo.copy(
                            references = afterSession.mediaInfo.references?.copy(
                                images = updatedImages,
                                candidates = taggedCandidates
                            )
                        )
                    )
                )
                clearDraft()
            }
            is DataResult.Failure -> {
                // Revert on error
                val rollbackCandidates = editorState.editSession.mediaInfo.references?.candidates
                    ?.filterNot { it.sourceUri == temporaryImageMetadata.preview && it.firebaseUrl.isNullOrEmpty() }
                    .orEmpty()
                    .mapIndexed { index, candidate ->
                        candidate.copy(fileName = buildReferenceLabel(index + 1, referenceLabelPrefix(candidate)))
                    }
                val rollbackSession = editorState.editSession
                val rollbackImages = rollbackSession.mediaInfo.references?.images.orEmpty()
                    .filterNot { it.identifier == temporaryImageMetadata.identifier }
                editorState = editorState.copy(
                    editSession = rollbackSession.copy(
                        mediaInfo = rollbackSession.mediaInfo.copy(
                            references = rollbackSession.mediaInfo.references?.copy(
                                images = rollbackImages,
                                candidates = rollbackCandidates
                            )
                        )
                    )
                )
                clearDraft()
                // The error is reported only after the references have been restored.
                showError(response.error, null)
            }
        }
    }
}
