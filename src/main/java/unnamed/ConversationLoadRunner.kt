/*
 * Restores a saved video-modifier conversation into the view model: it fetches the conversation by
 * id, rebuilds chat items from its messages and resets per-conversation state in uiState. It then
 * restarts unfinished work by polling loading video results and resuming pending generation jobs.
 * Those jobs are tracked in runningJobs, and isSending is recomputed as each one ends. On a fetch
 * failure, only a generic error banner is set.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConversationLoadRunner(
    private val viewModel: VideoModifierViewModel,
    private val id: String,
) {
    suspend fun load() {
    when (val result = viewModel.preferences.remote.fetchConversation(id)) {
      is Result.Success -> {
        // A successful fetch with a null conversation returns here and leaves all view model state
        // unchanged.
        val conversation = result.value ?: return
        viewModel.conversationId = conversation.conversationId
        viewModel.conversationTitle = conversation.title
        viewModel.lastInput = null
        // The last video message not aligned to the end supplies resultUrl, which later sets
        // hasPreviousResult.
        val lastCompleted = conversation.messages.lastOrNull { it.isVideo && !it.alignEnd }
        viewModel.resultUrl = lastCompleted?.creationIdentifier
        val restoredItems = conversation.messages.map { item ->
          when {
            // isGenerating is checked before isVideo, so a message with both flags becomes a
            // GeneratingItem.
            item.isGenerating -> ChatItem.GeneratingItem(
              itemId = item.itemId,
              title = StringResolver.getStringById(viewModel.resourceProvider, R.string.video_modifier_generating),
              description = item.text,
              aspectRatio = item.aspectRatio,
              startedAtMs = item.startedAtMs,
            )
            // Restored videos get an empty videoUrl and no thumbnail; only identifiers, alignment
            // and trim bounds come from the message.
            item.isVideo -> ChatItem.VideoResultItem(
              itemId = item.itemId,
              videoUrl = "",
              thumbnailUrl = null,
              alignEnd = item.alignEnd,
              aspectRatio = item.aspectRatio,
              creationIdentifier = item.creationIdentifier,
              trimStartMs = item.trimStartMs,
              trimEndMs = item.trimEndMs,
            )
            else -> ChatItem.UserMessageItem(item.itemId, item.text.orEmpty())
          }
        }
        // The saved model, resolution and aspect ratio replace the current selection only when
        // non-null, and all draft, result and cost fields are cleared.
        viewModel.uiState.update { state ->
          state.copy(
            messages = restoredItems,
            selectedModelId = conversation.modelId ?: state.selectedModelId,
            selectedResolution = conversation.resolution ?: state.selectedResolution,
            selectedAspectRatio = conversation.aspectRatio ?: state.selectedAspectRatio,
            prompt = "",
            pendingLocalVideo = null,
            pendingCreationId = null,
            pendingCreationIdentifier = null,
            pendingVideoAspectRatio = null,
            pendingVideoDurationSeconds = null,
            lastResultDurationSeconds = null,
            lastResultVideoUrl = null,
            referenceTrim = null,
            costLoading = false,
            creditsLeft = null,
            hasPreviousResult = viewModel.resultUrl != null,
            hasReusableSource = false,
          )
        }
        viewModel.lastRequestKey = null
        // Refilled with item id to job id for each generating message that has a job id.
        viewModel.videoUrlsById.clear()
        conversation.messages
          .filter { it.isGenerating && it.jobId != null }
          .forEach { viewModel.videoUrlsById[it.itemId] = it.jobId!! }
        // Resume polling for video results that are still loading.
        restoredItems
          .filterIsInstance<ChatItem.VideoResultItem>()
          .filter { it.isLoading }
          .forEach { item ->
            val creationId = item.creationIdentifier ?: return@forEach
            viewModel.viewModelScope.launch { viewModel.pollForVideoCompletion(creationId, item.itemId) }
          }
        // Resume the generation jobs that were still pending and track them while they run.
        conversation.messages
          .filter { it.isGenerating }
          .forEach { item ->
            val jobId = item.jobId ?: return@forEach
            // isSending is set to true before each resumed job starts.
            viewModel.uiState.update { state -> state.copy(isSending = true) }
            val resumeJob = viewModel.viewModelScope.launch {
              viewModel.resumePendingJob(itemId = item.itemId, jobId = jobId)
            }
            viewModel.runningJobs.add(resumeJob)
            // This runs however the job ends, including failure or cancellation, and isSending
            // stays true only while some message still reports isGenerating.
            resumeJob.invokeOnCompletion {
              viewModel.runningJobs.remove(resumeJob)
              viewModel.uiState.update { state ->
                state.copy(isSending = (state.messages.any { it.isGenerating }))
              }
            }
          }
      }
      is Result.Failure -> viewModel.uiState.update { state ->
        state.copy(
          bannerMessage = StringResolver.getStringById(viewModel.resourceProvider, R.string.video_modifier_error_generic),
        )
      }
      }
    }
}
