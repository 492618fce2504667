/*
 * Backs a voice-picker modal: it loads library and cloned voices through the repository, keeps
 * them with filters, search text, selection, favorites and playback in one immutable UiState, and
 * turns that state into adapter rows with buildItems. The screen sends UiEvent values to onEvent,
 * and each branch changes the state with update or starts a coroutine in viewModelScope.
 * Favoriting and deleting change the state first and then call the server, writing back or
 * restoring the result. While a cloned voice is being created or is still processing,
 * ensurePolling refetches the cloned list on a timer. A single MediaPlayer plays previews, and
 * stopPlayback and onCleared release it.
 */
package unnamed

import android.media.MediaPlayer
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VoicesModalViewModel(
    val voicesRepository: VoicesRemoteDataSourceImpl,
    val analyticsTracker: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Every screen change goes through update on this flow, so each event replaces the whole
     * UiState with a copy. Observers read it through uiState.
     */
    val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Holds at most one player. Starting a new preview releases the previous player first, and the
     * completion and error listeners release and clear it here.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * A null value puts no limit on providers, so UiReady then treats cloning as allowed.
     */
    var allowedProviders: Set<String>? = null

    /**
     * Placeholder row for a cloned voice whose creation has started but has not yet come back from
     * the server as COMPLETED.
     */
    data class CreatingVoice(
        val id: Int,
        val name: String,
        val previewPath: String?,
    )

    data class UiState(
        val isLoading: Boolean = false,
        val voices: List<Voice> = emptyList(),
        val clonedVoices: List<ClonedVoice> = emptyList(),
        val accentsByIdentifier: Map<String, String> = emptyMap(),
        val useCases: List<VoiceUseCase> = emptyList(),
        val playingVoiceId: Int? = null,
        val selectedVoiceId: Int? = null,
        val favoriteOverrides: Map<Int, Boolean> = emptyMap(),
        val filters: VoiceFilters = VoiceFilters(),
        val searchQuery: String = "",
        val creatingVoice: CreatingVoice? = null,
        val error: String? = null,
        // Cloned voices are ElevenLabs voices, so creating one is offered only where that provider is allowed.
        val showCreateVoiceButton: Boolean = true,
    ) {
        /**
         * Builds a "mine" section and an "all" section, each a header followed by its rows, and
         * leaves a section out when it has no rows. The placeholder comes first in "mine",
         * followed by the sorted cloned voices. For example, with favoritesOnly set,
         * showClonedVoices is false, so neither the placeholder nor any cloned voice appears and
         * the list starts with the "all" header.
         */
        fun buildItems(): List<DelegateAdapterItem> {
            val query = searchQuery.trim()
            val items = mutableListOf<DelegateAdapterItem>()

            val clonedItems = mutableListOf<VoiceItem>()

            val isUseCaseFilterActive = filters.useCase != null
            val showClonedVoices = !filters.favoritesOnly && !isUseCaseFilterActive

            // The creating placeholder is dropped once the cloned voice has completed
            val effectiveCreatingVoice = creatingVoice?.takeUnless { creating ->
                clonedVoices.any { it.id == creating.id && it.status == VoiceStatus.COMPLETED }
            }

            if (effectiveCreatingVoice != null && showClonedVoices &&
                (query.isEmpty() || effectiveCreatingVoice.name.contains(query, ignoreCase = true))
            ) {
                // Arguments are positional. The placeholder has no example audio, so PlayClicked
                // ignores it. Its last two flags are true, as they are for a cloned voice that is
                // not yet COMPLETED.
                clonedItems.add(
                    VoiceItem(
                        effectiveCreatingVoice.id,
                        effectiveCreatingVoice.name,
                        effectiveCreatingVoice.previewPath,
                        null,
                        LanguageFilter.AllLanguages,
                        null,
                        false,
                        false,
                        false,
                        true,
                        true
                    )
                )
            }

            // Leaves out the voice whose id matches the placeholder, so the same voice is not
            // shown twice while it is still being created.
            val filteredClonedVoices = clonedVoices
                .filter { voice ->
                    voice.deletedAt == null &&
                    voice.status in VoiceFilterRules.visibleStatuses &&
                    (effectiveCreatingVoice == null || voice.id != effectiveCreatingVoice.id) &&
                    showClonedVoices &&
                    (query.isEmpty() || voice.name.contains(query, ignoreCase = true)) &&
                    matchesFilters(voice.gender, voice.accentId, voice.mainLanguages, voice.languages)
                }

            // lastUsedAt is compared as a string in descending order, and a missing date becomes
            // "", so voices that were never used sort last under LAST_USED.
            clonedItems += filteredClonedVoices
                .sortBy(
                    byLastUsed = { voice -> voice.lastUsedAt.orEmpty() },
                    byName = { voice -> voice.name }
                )
                .map { voice ->
                    VoiceItem(
                        voice.id,
                        voice.name,
                        voice.previewImageUrl,
                        voice.exampleMp3Url,
                        resolveAccent(voice.mainLanguages, voice.languages),
                        voice.accentId?.let { accentsByIdentifier[it] ?: VoiceFilterRules.accentName(it) },
                        playingVoiceId == voice.id,
                        selectedVoiceId == voice.id,
                        false,
                        true,
                        voice.status != VoiceStatus.COMPLETED
                    )
                }

            if (clonedItems.isNotEmpty()) {
                items.add(VoiceListAdapterItem.Header(R.string.voices_section_mine))
                items += clonedItems
            }

            // The favoritesOnly filter uses the local override before the server's flag, so a
            // tapped star hides or shows a voice at once. Filtering compares language codes, while
            // the displayed languages use names.
            val allVoiceItems = voices
                .filter { voice ->
                    val isFav = favoriteOverrides[voice.id] ?: voice.isFavorite
                    (!filters.favoritesOnly || isFav) &&
                    (query.isEmpty() || voice.name.contains(query, ignoreCase = true)) &&
                    (filters.useCase == null || voice.useCases.any { it.equals(filters.useCase, ignoreCase = true) }) &&
                    matchesFilters(voice.gender, voice.accentId, voice.mainLanguages.map { it.code }, voice.languages.map { it.code })
                }
                .sortBy(
                    // Library voices carry no use date: LAST_USED keeps the server's order.
                    byLastUsed = { voice -> -voice.index },
                    byName = { voice -> voice.name }
                )
                .map { voice ->
                    VoiceItem(
                        voice.id,
                        voice.name,
                        voice.previewImageUrl,
                        voice.exampleMp3Url,
                        resolveAccent(voice.mainLanguages.map { it.name }, voice.languages.map { it.name }),
                        voice.accentId?.let { accentsByIdentifier[it] ?: VoiceFilterRules.accentName(it) },
                        playingVoiceId == voice.id,
                        selectedVoiceId == voice.id,
                        favoriteOverrides[voice.id] ?: voice.isFavorite,
                        false,
                        false
                    )
                }

            if (allVoiceItems.isNotEmpty()) {
                items.add(VoiceListAdapterItem.Header(R.string.voices_section_all))
                items += allVoiceItems
            }

            return items
        }

        /**
         * Defined inside UiState so it can read filters.order. LAST_USED puts the most recent
         * first.
         */
        fun <T, K : Comparable<K>> List<T>.sortBy(
            byLastUsed: (T) -> K,
            byName: (T) -> String,
        ): List<T> {
            // The name comparison ignores case. Z_A reverses the whole comparator, and both sorts
            // keep the input order for equal names.
            return when (filters.order) {
                VoiceSortOrder.A_Z ->
                    sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER, byName))
                VoiceSortOrder.Z_A ->
                    sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER, byName).reversed())
                VoiceSortOrder.LAST_USED ->
                    sortedByDescending(byLastUsed)
            }
        }

        /** Languages are given as identifiers. */
        fun matchesFilters(
            gender: VoiceGender?,
            accentId: String?,
            mainLanguages: List<String>,
            languages: List<String>,
        ): Boolean {
            // A null accent on the voice counts as "unknown", so an accent filter set to "unknown"
            // selects voices that have no accent. A null accent or gender filter lets every voice
            // through.
            val matchesLanguage = VoiceFilterRules.matchesLanguage(filters.language, mainLanguages, languages)
            val matchesAccent =
                filters.accent == null ||
                    (accentId ?: "unknown") == filters.accent

            val matchesGender = filters.gender == null || gender == filters.gender

            return matchesLanguage && matchesAccent && matchesGender
        }

        companion object {
            /**
             * The primary language is the first main language, or else the first of languages. The
             * count uses only languages. For example, main [] and languages ["English", "Spanish"]
             * give Multiple(2, "English"). Empty lists on both sides give AllLanguages.
             */
            fun resolveAccent(
                mainLanguages: List<String>,
                languages: List<String>,
            ): LanguageFilter {
                if (mainLanguages.isEmpty() && languages.isEmpty()) {
                    return LanguageFilter.AllLanguages
                }
                val primary =
                    mainLanguages.firstOrNull()
                        ?: languages.firstOrNull()
                        ?: return LanguageFilter.AllLanguages

                return if (languages.size >= 2) {
                    LanguageFilter.Multiple(languages.size, primary)
                } else {
                    LanguageFilter.Single(primary)
                }
            }
        }
    }

    /**
     * Actions the screen sends to onEvent. Each one is handled by a single branch there.
     */
    sealed interface UiEvent {
        data class UiReady(
            val preselectedVoiceId: Int?,
            val allowedProviders: List<String>?,
        ) : UiEvent
        data class VoiceCreationStarted(
            val voiceId: Int,
            val name: String,
            val previewPath: String?,
        ) : UiEvent
        data class VoiceSelected(val voiceId: Int) : UiEvent
        data class PlayClicked(val item: VoiceItem) : UiEvent
        data class FiltersChanged(val filters: VoiceFilters) : UiEvent
        data class SearchQueryChanged(val query: String) : UiEvent
        data class FavoriteClicked(val voiceId: Int) : UiEvent
        data class DeleteClonedVoice(val voiceId: Int) : UiEvent
        data object OnErrorConsumed : UiEvent
    }

    var pollingJob: Job? = null
    /**
     * Counts fetches in the current polling loop. Both the loop start and VoiceCreationStarted
     * reset it to zero.
     */
    private var pollingAttempts = 0

    /** Reloads every list without showing the spinner (the modal coming back to the front). */
    fun refreshVoices() {
        // Leaves isLoading unchanged, so the current list stays on screen while it is replaced.
        viewModelScope.launch { fetchVoices() }
    }

    /** Library, cloned voices, accents and use cases, loaded together (VoicesLoadDataCoroutine). */
    suspend fun fetchVoices() = coroutineScope { with(VoicesLoadDataCoroutine(this@VoicesModalViewModel)) { loadData() } }

    fun ensurePolling() {
        // At most one polling loop runs. A second VoiceCreationStarted replaces the placeholder
        // that the running loop already watches and restarts its attempt count.
        if (pollingJob?.isActive == true || !hasPendingVoices()) return
        // The loop waits before each fetch, so the first refresh comes 5 seconds after the start.
        // 60 attempts at 5 seconds each give about 5 minutes. A failed fetch is ignored but still
        // counts as an attempt.
        pollingJob = viewModelScope.launch {
            pollingAttempts = 0
            // Refresh cloned voices every 5 seconds, at most 60 times, while some are still processing
            while (isActive && pollingAttempts < 60 && hasPendingVoices()) {
                delay(5_000)
                when (val result = voicesRepository.fetchClonedVoices()) {
                    is Result2.Success -> {
                        val clonedVoices = result.value
                        // The placeholder is dropped in the same update that stores the list, so
                        // the completed voice takes its place without showing twice.
                        _uiState.update { state ->
                            val creatingVoice = state.creatingVoice?.takeUnless { creating ->
                                clonedVoices.any { it.id == creating.id && it.status == VoiceStatus.COMPLETED }
                            }
                            state.copy(clonedVoices = clonedVoices, creatingVoice = creatingVoice)
                        }
                    }
                    is Result2.Failure -> Unit
                }
                pollingAttempts++
            }
            // Runs only when the loop ends normally, because the pending work finished or the
            // attempts ran out. The placeholder is cleared even if its voice never completed. When
            // the job is cancelled, the exception thrown by delay skips this line.
            _uiState.update { it.copy(creatingVoice = null) }
            pollingJob = null
        }
    }

    /**
     * Reads the current state, so the loop condition sees changes that events make while it waits.
     */
    fun hasPendingVoices(): Boolean {
        val state = _uiState.value
        return state.creatingVoice != null ||
            state.clonedVoices.any { it.status == VoiceStatus.PENDING || it.status == VoiceStatus.PROCESSING }
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.UiReady -> {
                allowedProviders = event.allowedProviders?.toSet()
                // Cloning is allowed when no provider list was given, or when the list contains
                // the ELEVEN_LABS value.
                val canClone = allowedProviders?.contains(VoiceProvider.ELEVEN_LABS.value) ?: true
                _uiState.update { it.copy(selectedVoiceId = event.preselectedVoiceId, showCreateVoiceButton = canClone) }
                // Fetches only when no library voices are loaded yet, so reopening a modal that
                // already has data shows no spinner and makes no request.
                if (_uiState.value.voices.isEmpty()) {
                    _uiState.update { it.copy(isLoading = true, error = null) }
                    viewModelScope.launch { fetchVoices() }
                }
            }

            is UiEvent.VoiceSelected -> {
                _uiState.update { it.copy(selectedVoiceId = event.voiceId) }
            }

            is UiEvent.FiltersChanged -> {
                _uiState.update { it.copy(filters = event.filters) }
            }

            is UiEvent.SearchQueryChanged -> {
                _uiState.update { it.copy(searchQuery = event.query) }
            }

            is UiEvent.FavoriteClicked -> {
                val voiceId = event.voiceId
                // Uses the local override first, then the server's flag, then false. For example,
                // with a favorite voice and no override, currentFav is true, the override becomes
                // false at once, and a failure writes true back.
                val currentFav = _uiState.value.let {
                    it.favoriteOverrides[voiceId]
                        ?: it.voices.find { v -> v.id == voiceId }?.isFavorite
                        ?: false
                }
                _uiState.update { it.copy(favoriteOverrides = it.favoriteOverrides + (voiceId to !currentFav)) }
                viewModelScope.launch {
                    // The server's answer is the state kept; a failure restores the earlier one.
                    when (val result = voicesRepository.favoriteVoice(voiceId)) {
                        is Result2.Success -> _uiState.update { it.copy(favoriteOverrides = it.favoriteOverrides + (voiceId to result.value)) }
                        is Result2.Failure -> _uiState.update { it.copy(favoriteOverrides = it.favoriteOverrides + (voiceId to currentFav)) }
                    }
                }
            }

            is UiEvent.DeleteClonedVoice -> {
                val voiceId = event.voiceId
                // The list is removed at once using the state at the time of the tap. If the
                // request fails, this earlier list is put back as a whole. Unknown ids change
                // nothing.
                val previousList = _uiState.value.clonedVoices
                if (previousList.any { it.id == voiceId }) {
                    _uiState.update {
                        it.copy(clonedVoices = previousList.filter { v -> v.id != voiceId })
                    }
                    viewModelScope.launch {
                        val result = voicesRepository.deleteClonedVoice(voiceId)
                        if (result is Result2.Failure) {
                            _uiState.update { it.copy(clonedVoices = previousList) }
                        }
                    }
                }
            }

            is UiEvent.PlayClicked -> {
                // Rows without example audio, such as the creation placeholder, cannot be played.
                val url = event.item.exampleMp3Url ?: return
                val voiceId = event.item.voiceId

                // Tapping the voice that is playing again stops it, so the button works as a
                // toggle.
                if (_uiState.value.playingVoiceId == voiceId) {
                    stopPlayback()
                    return
                }

                stopPlayback()

                val player = MediaPlayer()
                try {
                    player.setDataSource(url)
                    player.setOnPreparedListener {
                        it.start()
                    }
                    // These listeners clear the mediaPlayer field rather than their own player,
                    // and that field refers to this player until another preview replaces it.
                    player.setOnCompletionListener {
                        mediaPlayer?.release()
                        mediaPlayer = null
                        _uiState.update { it.copy(playingVoiceId = null) }
                    }
                    player.setOnErrorListener { _, _, _ ->
                        mediaPlayer?.release()
                        mediaPlayer = null
                        _uiState.update { it.copy(playingVoiceId = null, error = "playback_error") }
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener.
                        true
                    }
                    player.prepareAsync()
                    mediaPlayer = player
                    // playingVoiceId is set while the player is still preparing, before any sound
                    // plays.
                    _uiState.update { it.copy(playingVoiceId = voiceId) }
                } catch (e: Exception) {
                    player.release()
                    mediaPlayer = null
                    _uiState.update { it.copy(playingVoiceId = null, error = "playback_error") }
                }
            }

            UiEvent.OnErrorConsumed -> {
                // The screen reports that it has shown the error, so clearing it here keeps the
                // same message from being shown again.
                _uiState.update { it.copy(error = null) }
            }

            is UiEvent.VoiceCreationStarted -> {
                _uiState.update { it.copy(creatingVoice = CreatingVoice(event.voiceId, event.name, event.previewPath)) }
                pollingAttempts = 0
                ensurePolling()
            }
        }
    }

    fun stopPlayback() {
        mediaPlayer?.apply {
            try {
                // isPlaying or stop can throw IllegalStateException in some player states.
                // Catching it lets release still run.
                if (isPlaying) stop()
            } catch (_: IllegalStateException) {}
            release()
        }
        mediaPlayer = null
        _uiState.update { it.copy(playingVoiceId = null) }
    }

    override fun onCleared() {
        // Polling is cancelled before the player is released, so no coroutine in this scope
        // updates the state after the view model is cleared.
        pollingJob?.cancel()
        stopPlayback()
        super.onCleared()
    }
}
