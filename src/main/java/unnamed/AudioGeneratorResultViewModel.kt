package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The audio generations shown by the result sheet, one per creation id: each is polled until it
 * completes or fails. Its pages play the completed audio; one page plays at a time.
 */
class AudioGeneratorResultViewModel(
    private val api: EditVideoApi,
) : BaseViewModel() {

    enum class GenerationStatus { GENERATING, COMPLETED, FAILED }

    /** The generated file (shared and played). */
    data class GeneratedMedia(
        @JvmField val id: Long,
        @JvmField val url: String,
        @JvmField val previewUrl: String?,
    )

    data class GenerationItem(
        val creationId: String,
        val status: GenerationStatus = GenerationStatus.GENERATING,
        @JvmField val media: GeneratedMedia? = null,
        val creation: Creation? = null,
        val etaSeconds: Int = 0,
        val text: String = "",
        val isPlaying: Boolean = false,
    )

    /** What one result page shows. */
    data class PageState(
        val status: GenerationStatus,
        val etaSeconds: Int,
        val text: String,
        val remoteUrl: String,
        val isPlaying: Boolean,
        val playerPositionMs: Int = 0,
    ) {
        val isCompleted: Boolean get() = status == GenerationStatus.COMPLETED
        val isError: Boolean get() = status == GenerationStatus.FAILED
    }

    private val _generations = MutableStateFlow<List<GenerationItem>>(emptyList())
    @JvmField
    val generations: StateFlow<List<GenerationItem>> = _generations.asStateFlow()

    private var pollJobs: List<Job> = emptyList()

    /** Starts polling [creationIds] once; a second call (e.g. after rotation) keeps the first. */
    fun initialize(creationIds: List<String>, prompt: String) {
        if (_generations.value.isNotEmpty()) return
        _generations.value = creationIds.map { GenerationItem(creationId = it, text = prompt) }
        pollJobs = creationIds.mapIndexed { index, id -> viewModelScope.launch { poll(index, id) } }
    }

    fun pageState(position: Int): Flow<PageState> = generations
        .map { items ->
            val item = items.getOrNull(position)
            PageState(
                status = item?.status ?: GenerationStatus.GENERATING,
                etaSeconds = item?.etaSeconds ?: 0,
                text = item?.text.orEmpty(),
                remoteUrl = item?.media?.url.orEmpty(),
                isPlaying = item?.isPlaying == true,
            )
        }
        .distinctUntilChanged()

    /** Plays or pauses the page's audio; starting one page pauses the others. */
    fun togglePlay(position: Int) {
        _generations.update { items ->
            val play = items.getOrNull(position)?.isPlaying != true
            items.mapIndexed { i, item -> item.copy(isPlaying = play && i == position) }
        }
    }

    /**
     * Polls the creation every [POLL_INTERVAL_MS] while it is queued or processing. The remaining
     * time counts down from the creation's expected generation time. A failed request is retried
     * at the next poll; an id that is not a number fails at once.
     */
    private suspend fun poll(index: Int, creationId: String) {
        val id = creationId.toLongOrNull() ?: return updateItem(index) { it.copy(status = GenerationStatus.FAILED) }
        val startedAt = System.currentTimeMillis()
        while (true) {
            val creation = try {
                api.getCreationById(id).toDomain()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (creation != null) {
                val raw = creation.rawStatus
                when {
                    raw == "processing" || raw == "queued" -> {
                        val elapsed = ((System.currentTimeMillis() - startedAt) / 1000).toInt()
                        updateItem(index) {
                            it.copy(creation = creation, etaSeconds = (creation.generationTime - elapsed).coerceAtLeast(0))
                        }
                    }
                    raw == "failed" || raw == "error" || creation.errorMessage != null || creation.url.isEmpty() -> {
                        updateItem(index) { it.copy(status = GenerationStatus.FAILED, creation = creation) }
                        return
                    }
                    else -> {
                        val media = GeneratedMedia(creation.id, creation.url, creation.preview.ifEmpty { null })
                        updateItem(index) {
                            it.copy(status = GenerationStatus.COMPLETED, media = media, creation = creation, etaSeconds = 0)
                        }
                        return
                    }
                }
            }
            delay(POLL_INTERVAL_MS)
        }
    }

    private fun updateItem(index: Int, change: (GenerationItem) -> GenerationItem) {
        _generations.update { items -> items.mapIndexed { i, item -> if (i == index) change(item) else item } }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 5_000L
    }
}
