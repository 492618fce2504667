package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the upload state for the job. Returns false once the job has finished
 * (completed or failed) and true while it is still pending.
 */
internal suspend fun VideoModifierRepositoryImpl.observeJob(collector: FlowCollector<UploadState>, job: ProgressEvent?): Boolean {
    // A null job has no status, so it falls to the else branch and emits Processing with queued
    // false.
    when (job?.status) {
        CreationStatus.COMPLETED, CreationStatus.FINISHED -> {
            // A completed or used job without a generation is reported as a failure, not a
            // completion.
            val result = job?.creation
            if (result != null) {
                collector.emit(UploadState.Completed(result))
            } else {
                collector.emit(UploadState.Failed(ApiError.MessageError()))
            }
            return false
        }

        CreationStatus.FAILED -> {
            val message = job?.creation?.errorMessage ?: ""
            // isFlagged is checked before the message, so a flagged generation is a moderation
            // error whatever its text says.
            val isDimensionError = job?.creation?.nsfw == true

            val error: ApiError = when {
                isDimensionError ->
                    ApiError.ModerationError

                // Branches are tried in order and the first match wins, so "blocked: out of
                // credit" is a moderation error. A missing message is empty, matches nothing and
                // becomes MessageError("").
                message.contains("moderation", ignoreCase = true) ||
                        message.contains("nsfw", ignoreCase = true) ||
                        message.contains("blocked", ignoreCase = true) ||
                        message.contains("guidelines", ignoreCase = true) ||
                        message.contains("content policy", ignoreCase = true) ->
                    ApiError.ModerationError

                // Credit errors
                message.contains("credit", ignoreCase = true) ->
                    ApiError.InsufficientCreditsError

                // Subscription errors
                message.contains("subscription", ignoreCase = true) ||
                        message.contains("upgrade", ignoreCase = true) ||
                        message.contains("not included in your plan", ignoreCase = true) ->
                    ApiError.SubscriptionError(message)

                // Timeout errors
                message.contains("timeout", ignoreCase = true) ||
                        message.contains("timed out", ignoreCase = true) ->
                    ApiError.TimeoutError

                else ->
                    ApiError.MessageError(message)
            }
            collector.emit(UploadState.Failed(error))
            return false
        }

        else -> {
            // Check whether the request is queued
            val queued = job != null && job.status == CreationStatus.QUEUED
            collector.emit(UploadState.Processing(queued = queued))
            return true
        }
    }
}
