/*
 * Holds the agent conversation history screen as one UiState flow, turning each AgentAction from
 * the UI into state changes and background repository calls. Page fetches run on the injected
 * dispatcher and land in applyResult or the LoadMore branch, while failures from any call go
 * through showError. Rename, delete and pin change the list first and put the old values back only
 * when the server call fails. The removedIds set is shared by deletions and every page load, so a
 * fetch that finishes after a local delete cannot bring the deleted items back. Full loads and
 * searches cancel any paging job in flight.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AgentAnalytics
import unnamed.AgentItem
import unnamed.AgentRepository
import unnamed.AndroidResources
import unnamed.AnalysisResult
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.ConversationPage
import unnamed.ConversationRepository
import unnamed.Either
import unnamed.HistoryRepository
import unnamed.ModelRepository
import unnamed.getString
import unnamed.RowModel
import unnamed.ToolRepository
import unnamed.buildRows

class AgentHistoryFragmentViewModel(
    private val agentRepository: AgentRepository,
    internal val historyRepository: HistoryRepository,
    private val modelRepository: ModelRepository,
    private val conversationRepository: ConversationRepository,
    private val toolRepository: ToolRepository,
    private val adapter: AgentAnalytics,
    private val resources: AndroidResources,
    internal val dispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * A null conversations list means the first load has not finished, while an empty list means
     * it ended with nothing or failed. A null selectedIds means selection mode is off, and
     * ToggleSelection never leaves an empty set behind. A null nextCursor means there are no
     * further pages to fetch.
     */
    data class UiState(
        val conversations: List<AgentItem>? = null,
        val query: String = "",
        val nextCursor: String? = null,
        val selectedIds: Set<String>? = null,
        val error: String? = null,
        val userBanned: ApiError.UserBanned? = null,
    )

    sealed interface AgentAction {
        data object UiReady : AgentAction

        data class Rename(val sessionId: String, val title: String) : AgentAction

        data class Search(val query: String) : AgentAction

        data object Refresh : AgentAction

        data object NewConversation : AgentAction

        data class Opened(val sessionId: String) : AgentAction

        data class Delete(val sessionId: String) : AgentAction

        data object DeleteSelected : AgentAction

        data object CancelSelection : AgentAction

        data class ToggleSelection(val sessionId: String) : AgentAction

        data class StartSelection(val sessionId: String) : AgentAction

        data object LoadMore : AgentAction

        data object ClearError : AgentAction

        data object UserBannedShown : AgentAction

        data class Pin(val sessionId: String, val pinned: Boolean) : AgentAction
    }

    private val mutableState = MutableStateFlow(UiState())
    val state = mutableState.asStateFlow()

    /**
     * loadJob covers full reloads and searches, and loadMoreJob covers next-page fetches; LoadMore
     * will not start while either one is active.
     */
    private var loadJob: Job? = null
    private var loadMoreJob: Job? = null

    /**
     * Holds ids deleted locally so that pages arriving later can filter them out; an id leaves the
     * set only when its server delete fails.
     */
    private val removedIds = mutableSetOf<String>()
    /**
     * Counts pin requests per session, so a failed request can tell whether a newer request for
     * the same session has been made since.
     */
    private val pinCounters = mutableMapOf<String, Int>()

    fun onAction(action: AgentAction) {
        // UiReady clears the list, which shows loading, only when nothing has been loaded yet.
        // Refresh keeps the current list and asks load to settle.
        when (action) {

            is AgentAction.UiReady -> load(resetList = mutableState.value.conversations == null, settle = false)

            is AgentAction.Refresh -> load(resetList = false, settle = true)

            is AgentAction.Search -> {
                // The query is trimmed and compared first, so a query that differs only by outer
                // spaces triggers no fetch.
                val query = action.query.trim()
                if (query != mutableState.value.query) {
                    // The cursor is reset here so a LoadMore cannot append a page that belongs to
                    // the previous query.
                    mutableState.update { it.copy(query = query, nextCursor = null) }
                    loadJob?.cancel()
                    loadMoreJob?.cancel()
                    // This replaces the list on success but, unlike load, does not clear it first
                    // and does not run a second settling fetch.
                    loadJob = viewModelScope.launch {
                        applyResult(withContext(dispatcher) { historyRepository.getConversations(query, null) })
                    }
                }
            }

            is AgentAction.LoadMore -> {
                val cursor = mutableState.value.nextCursor
                // Paging needs a cursor and no fetch in flight; for example, LoadMore is ignored
                // while a search's loadJob is still running.
                if (cursor != null && loadMoreJob?.isActive != true && loadJob?.isActive != true) {
                    loadMoreJob = viewModelScope.launch {
                        val result = withContext(dispatcher) {
                            historyRepository.getConversations(mutableState.value.query, cursor)
                        }
                        when (result) {
                            is Either.Right -> {
                                val page = result.value
                                // The page is appended after the current list with deleted ids
                                // filtered out, and its cursor replaces nextCursor, so a null
                                // cursor ends paging.
                                mutableState.update { st ->
                                    st.copy(
                                        conversations = (st.conversations ?: emptyList()) +
                                            page.items.filterNot { item -> item.id in removedIds },
                                        nextCursor = page.cursor,
                                    )
                                }
                            }

                            is Either.Left -> showError(result.value)
                        }
                    }
                }
            }

            is AgentAction.Rename -> {
                val title = action.title.trim()
                val previous = mutableState.value.conversations
                    ?.find { it.id == action.sessionId }?.title
                // A blank title or an unchanged title is ignored. If the session is not in the
                // list, previous is null, the local rename changes nothing, and there is no
                // rollback.
                if (title.isNotEmpty() && title != previous) {
                    renameLocal(action.sessionId, title)
                    viewModelScope.launch {
                        val result = withContext(dispatcher) {
                            conversationRepository.rename(action.sessionId, title)
                        }
                        if (result is Either.Left) {
                            // Restore the old title when the server rejects the change
                            if (previous != null) renameLocal(action.sessionId, previous)
                            showError(result.value)
                        }
                    }
                }
            }

            is AgentAction.Delete -> {
                val sessionId = action.sessionId
                val list = mutableState.value.conversations
                // When the id is missing, position is -1 and getOrNull gives null, so nothing is
                // reinserted later.
                val position = list?.indexOfFirst { it.id == sessionId } ?: -1
                val item = list?.getOrNull(position)
                // The id is recorded before the list update, so any page fetch still in flight
                // filters it out.
                removedIds.add(sessionId)
                mutableState.update { st ->
                    st.copy(conversations = st.conversations?.filterNot { it.id == sessionId })
                }
                viewModelScope.launch {
                    val result = withContext(dispatcher) { conversationRepository.delete(sessionId) }
                    if (result is Either.Left) {
                        // Put the conversation back where it was
                        removedIds.remove(sessionId)
                        if (item != null) {
                            mutableState.update { st ->
                                st.copy(conversations = st.conversations?.toMutableList()?.apply {
                                    // The list may have shrunk in the meantime, so the index is
                                    // capped at its size. For example, an item that sat at
                                    // position 5 in a list that now has 3 items is inserted at
                                    // index 3, the end.
                                    add(position.coerceAtMost(size), item)
                                })
                            }
                        }
                        showError(result.value)
                    }
                }
            }

            is AgentAction.Pin -> {
                val sessionId = action.sessionId
                val previous = mutableState.value.conversations
                    ?.find { it.id == sessionId }?.pinnedAtMillis
                // Example: pin gets token 1, then a quick unpin gets token 2. If request 1 fails,
                // the counter reads 2, so the unpinned state is kept.
                val token = (pinCounters[sessionId] ?: 0) + 1
                pinCounters[sessionId] = token
                // The local pin time is the device clock, not a value from the server.
                setPinnedAt(sessionId, if (action.pinned) System.currentTimeMillis() else null)
                viewModelScope.launch {
                    val result = withContext(dispatcher) {
                        conversationRepository.pin(sessionId, action.pinned)
                    }
                    if (result is Either.Left) {
                        // Only roll back if no newer pin request was made meanwhile
                        if (pinCounters[sessionId] == token) setPinnedAt(sessionId, previous)
                        showError(result.value)
                    }
                }
            }

            is AgentAction.StartSelection -> {
                // Starting selection replaces any earlier selection with just this session.
                mutableState.update { it.copy(selectedIds = setOf(action.sessionId)) }
            }

            is AgentAction.ToggleSelection -> {
                val sessionId = action.sessionId
                // Toggling does nothing outside selection mode, and removing the last id turns
                // selection mode off through null.
                mutableState.update { st ->
                    st.selectedIds?.let { ids ->
                        val next = if (sessionId in ids) ids - sessionId else ids + sessionId
                        st.copy(selectedIds = next.ifEmpty { null })
                    } ?: st
                }
            }

            is AgentAction.CancelSelection -> {
                mutableState.update { it.copy(selectedIds = null) }
            }

            is AgentAction.DeleteSelected -> {
                val ids = mutableState.value.selectedIds ?: emptySet()
                if (ids.isNotEmpty()) {
                    // The list is captured before removal so the failure path can restore the old
                    // positions.
                    val list = mutableState.value.conversations
                    removedIds.addAll(ids)
                    mutableState.update { st ->
                        st.copy(
                            conversations = st.conversations?.filterNot { it.id in ids },
                            selectedIds = null,
                        )
                    }
                    viewModelScope.launch {
                        val result = withContext(dispatcher) { conversationRepository.deleteAll(ids) }
                        if (result is Either.Left) {
                            // Put the conversations back where they were
                            removedIds.removeAll(ids)
                            mutableState.update { st ->
                                st.copy(conversations = st.conversations?.toMutableList()?.apply {
                                    // The snapshot is walked in its original order, so earlier
                                    // positions are filled first. For example, deleting b and d
                                    // from [a,b,c,d] leaves [a,c]; restoring inserts b at 1,
                                    // giving [a,b,c], then d at 3, giving [a,b,c,d].
                                    list?.forEachIndexed { position, item ->
                                        if (item.id in ids) add(position.coerceAtMost(size), item)
                                    }
                                })
                            }
                            showError(result.value)
                        }
                    }
                }
            }

            is AgentAction.NewConversation -> adapter.reset()

            is AgentAction.Opened -> {
                val st = mutableState.value
                val rows = buildRows(st.conversations ?: emptyList())
                // The index counts only item rows from buildRows, skipping any other row types.
                // Nothing is reported when the session is not found.
                val index = rows.filterIsInstance<RowModel.Item>()
                    .indexOfFirst { it.item.id == action.sessionId }
                if (index >= 0) adapter.historyOpened(index, st.query.isNotEmpty())
            }

            is AgentAction.ClearError -> mutableState.update { it.copy(error = null) }
            is AgentAction.UserBannedShown -> mutableState.update { it.copy(userBanned = null) }
        }
    }

    /**
     * Only the matching conversation changes, and nothing happens while the list is null.
     */
    fun setPinnedAt(sessionId: String, at: Long?) {
        mutableState.update { st ->
            st.copy(conversations = st.conversations?.map {
                if (it.id == sessionId) it.copy(pinnedAtMillis = at) else it
            })
        }
    }

    /**
     * On success the list is replaced, not extended, by the filtered first page. On failure a null
     * list becomes empty so the loading state ends, and an existing list is kept.
     */
    fun applyResult(result: Either<AnalysisResult, ConversationPage>) {
        when (result) {
            is Either.Right -> {
                val page = result.value
                mutableState.update {
                    it.copy(
                        conversations = page.items.filterNot { item -> item.id in removedIds },
                        nextCursor = page.cursor,
                    )
                }
            }

            is Either.Left -> {
                mutableState.update { it.copy(conversations = it.conversations ?: emptyList()) }
                showError(result.value)
            }
        }
    }

    fun renameLocal(sessionId: String, title: String) {
        mutableState.update { st ->
            st.copy(conversations = st.conversations?.map {
                if (it.id == sessionId) it.copy(title = title) else it
            })
        }
    }

    /**
     * A ban is stored in its own field for the UI to show. NetworkError and NoConnection get the
     * network message, and every other failure gets the generic one. Each new message overwrites
     * the last until ClearError.
     */
    fun showError(failure: AnalysisResult) {
        if (failure is ApiError.UserBanned) {
            mutableState.update { it.copy(userBanned = failure) }
        } else {
            val message = if (failure == ApiError.NetworkError || failure == ApiError.NoConnection) {
                resources.getString(R.string.error_network_error)
            } else {
                resources.getString(R.string.generic_error_message)
            }
            mutableState.update { it.copy(error = message) }
        }
    }

    /**
     * Both jobs are cancelled first so an older response cannot overwrite this one. Each fetch
     * reads the query at the moment it runs.
     */
    fun load(resetList: Boolean, settle: Boolean) {
        loadJob?.cancel()
        loadMoreJob?.cancel()
        if (resetList) {
            mutableState.update { it.copy(conversations = null) }
        }
        loadJob = viewModelScope.launch {
            applyResult(withContext(dispatcher) {
                historyRepository.getConversations(mutableState.value.query, null)
            })
            // When settling, a second first-page fetch runs 2.5 seconds later and replaces the
            // list again. Cancelling loadJob during the delay skips it.
            if (!settle) return@launch
            // Fetch once more after a pause when asked to settle
            delay(2500L)
            applyResult(withContext(dispatcher) {
                historyRepository.getConversations(mutableState.value.query, null)
            })
        }
    }
}
