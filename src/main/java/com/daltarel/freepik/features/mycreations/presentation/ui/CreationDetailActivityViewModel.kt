/*
 * Drives a creation detail pager. onEvent takes UI events, and the UiReady intent sets up the
 * filters and the first creation; requestPage then loads history or folder pages, which
 * applyPageLoad merges into one StateFlow of UiState. When only a creation identifier arrives,
 * findCreationById fetches that creation before paging starts. Unread comment notifications are
 * fetched once and kept in state; they are removed and marked read as each creation's comments are
 * opened, and openings that arrive before the fetch ends are queued. Deletes, moves and undos edit
 * the visible list in place, and UiReady must come first because every later load reads the fields
 * it sets.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.ContentTypeInfo
import unnamed.CreationDto
import unnamed.CreationListBuilder
import unnamed.CreationsHistoryBundler
import unnamed.CreationView
import unnamed.CreationsHistoryFilters
import unnamed.FreepikUtils
import unnamed.InboxApiDataSource
import unnamed.InboxNotificationsPageFetcher
import unnamed.MyCreationsRepository
import unnamed.Result2
import unnamed.ErrorMapper
import unnamed.CreationsRepository
import unnamed.toView
import unnamed.GalleryType
import unnamed.InboxNotification
import unnamed.NotificationAction
import unnamed.NotificationType
import unnamed.PageData
import unnamed.ResourceSearchUseCase
import unnamed.ResultWrapper
import unnamed.UploadRequests
import unnamed.UserPreferences
import kotlinx.coroutines.flow.first

class CreationDetailActivityViewModel(
    private val creationRepository: CreationListBuilder,
    private val commentRepository: MyCreationsRepository,
    private val creationsRepository: UploadRequests,
    private val creationsPageLoader: ResourceSearchUseCase,
    private val unreadRepository: CreationsRepository,
    private val notificationsFetcher: InboxApiDataSource,
    private val dispatcher: FreepikUtils,
    private val preferences: UserPreferences,
) : BaseViewModel() {

    /**
     * These filter and context fields are set from the UiReady intent, and folderReference also
     * from findCreationById; every later page load reads them.
     */
    private var mediaType: GalleryType? = null
    private var query: String? = null
    private var sourceFilter: String? = null
    /**
     * Set only on the identifier-only path, and read by findParentCreation to look the creation up
     * inside that folder.
     */
    private var targetFolderReference: String? = null
    private var folderReference: String? = null
    private var isSubFolder: Boolean = false
    private var fromFavorites: Boolean = false
    private var historyFilter: CreationsHistoryFilters = CreationsHistoryFilters.DEFAULT
    /**
     * Page numbers already requested; requestPage uses it to skip duplicates, and only undoDelete
     * clears it.
     */
    private val pendingPages = mutableSetOf<Int>()
    /**
     * The notification kinds counted as unread comments when loadUnreadCommentNotifications
     * filters the inbox.
     */
    private val commentNotificationTypes = setOf(
        NotificationType.COMMENT_NEW,
        NotificationType.COMMENT_REPLY,
        NotificationType.COMMENT_MENTION,
    )

    /**
     * minLoadedPage starts at Int.MAX_VALUE and maxLoadedPage at 0, so minOf and maxOf in
     * applyPageLoad both take the first loaded page; a maxLoadedPage of 0 also marks that nothing
     * has loaded yet.
     */
    data class UiState(
        val initialCreation: CreationView? = null,
        val creations: List<CreationView> = emptyList(),
        val minLoadedPage: Int = Int.MAX_VALUE,
        val maxLoadedPage: Int = 0,
        val isLoading: Boolean = false,
        val hasMorePages: Boolean = true,
        val error: String? = null,
        val unreadCommentNotifications: List<InboxNotification> = emptyList(),
        val moveSnackbar: MoveSnackbar? = null,
        /** Opened read-only (createIntent's freepik:read_only): the pages offer no HD render. */
        val readOnly: Boolean = false,
    )

    /**
     * Raised on every move so each MoveSnackbar differs. StateFlow skips values equal to the
     * current one, so two identical moves in a row would otherwise show only one snackbar.
     */
    private var serialCounter = 0L

    /**
     * Stays in state until OnMoveSnackbarShown sets it back to null.
     */
    data class MoveSnackbar(val creationId: Long, val folderName: String, val serial: Long)

    private val uiStateFlow = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = uiStateFlow.asStateFlow()

    sealed interface CreationDetailEvent {
        data class UiReady(val intent: Intent) : CreationDetailEvent
        data class LoadPage(val page: Int) : CreationDetailEvent
        data class CreationDeleted(val creationId: Long) : CreationDetailEvent
        data class CommentsOpened(val creation: CreationView) : CreationDetailEvent
        data class CreationMoved(val creationId: Long, val folderReference: String, val folderName: String) : CreationDetailEvent
        data class UndoDelete(val creationId: Long) : CreationDetailEvent
        data object OnMoveSnackbarShown : CreationDetailEvent
    }

    /**
     * List edits happen synchronously through update. Network work is launched in viewModelScope,
     * so the UI changes before any refresh or request finishes.
     */
    fun onEvent(event: CreationDetailEvent) {
        when (event) {
            is CreationDetailEvent.UiReady -> {
                val intent = event.intent
                // The creation handed over by the caller; its folderReference becomes the folder
                // used when paging inside a subfolder.
                val receivedCreation = getExtraParcelable<CreationView>(intent, "freepik:creation")
                folderReference = receivedCreation?.folderReference
                isSubFolder = intent.getBooleanExtra("freepik:isSubFolder", false)
                fromFavorites = intent.getBooleanExtra("freepik:from_favorites", false)
                val creationId = intent.getStringExtra("freepik:creation_identifier")
                mediaType = getExtraParcelable(intent, "freepik:type")
                query = intent.getStringExtra("freepik:query")
                uiStateFlow.update { it.copy(readOnly = intent.getBooleanExtra("freepik:read_only", false)) }
                // With no extras bundle at all, the DEFAULT filters apply; a missing tag array
                // only leaves that list null.
                historyFilter = intent.extras?.let {
                    CreationsHistoryFilters(
                        tags = it.getLongArray("freepik:historyFilterTags")?.toList(),
                        excludeTags = it.getLongArray("freepik:historyFilterExcludeTags")?.toList(),
                        dateRange = CreationsHistoryBundler.getDateRange(it),
                    )
                } ?: CreationsHistoryFilters.DEFAULT
                // Started before either branch, so the notification fetch runs alongside the
                // creation load; a repeated call is ignored while one is in flight.
                loadUnreadCommentNotifications()

                // Identifier-only path: isLoading stays true until findCreationById finishes, and
                // paging starts only after the creation is found.
                if (creationId != null && receivedCreation == null) {
                    targetFolderReference = intent.getStringExtra("freepik:folder_reference")
                    uiStateFlow.update { it.copy(isLoading = true) }
                    viewModelScope.launch {
                        findCreationById(creationId)
                    }
                    return
                }

                if (receivedCreation != null) {
                    // A page of 0 or below falls back to 1, so page 0 loads page 1 and page 3
                    // loads page 3.
                    val page = receivedCreation.page.takeIf { it > 0 } ?: 1
                    // For uploads, sourceFilter "upload" with mediaType cleared makes
                    // loadHistoryPage send an empty types list and no file type.
                    if (receivedCreation.tool?.apiValue() == "upload") {
                        sourceFilter = "upload"
                        mediaType = null
                    } else {
                        sourceFilter = null
                    }
                    // The received creation is shown at once as the only item, before its page
                    // arrives.
                    uiStateFlow.update {
                        it.copy(
                            initialCreation = receivedCreation,
                            creations = listOf(receivedCreation),
                        )
                    }
                    requestPage(page)
                }
            }

            is CreationDetailEvent.LoadPage -> requestPage(page = event.page)
            is CreationDetailEvent.CreationDeleted -> {
                // The refresh is launched separately; the list edit below does not wait for it.
                viewModelScope.launch {
                    invalidateCreations()
                }

                // Clearing initialCreation as well matters, because applyPageLoad appends
                // initialCreation whenever it is missing and would bring the deleted item back.
                uiStateFlow.update { current ->
                    current.copy(
                        creations = current.creations.filterNot { it.id == event.creationId },
                        initialCreation = current.initialCreation.takeUnless { it?.id == event.creationId },
                    )
                }
            }

            is CreationDetailEvent.CommentsOpened -> onCommentsOpened(event.creation)

            is CreationDetailEvent.CreationMoved -> {
                viewModelScope.launch {
                    invalidateCreations()
                }
                serialCounter += 1
                // Dentro de una subcarpeta, la creación movida a otra carpeta sale de la lista;
                // en otro caso solo se actualiza su carpeta.
                val removeFromView = isSubFolder && folderReference != null && event.folderReference != folderReference
                val moveSnackbar = MoveSnackbar(event.creationId, event.folderName, serialCounter)
                uiStateFlow.update { current ->
                    if (removeFromView) {
                        current.copy(
                            initialCreation = current.initialCreation?.takeIf { it.id != event.creationId },
                            creations = current.creations.filterNot { it.id == event.creationId },
                            moveSnackbar = moveSnackbar,
                        )
                    } else {
                        // Only the creation with the matching id gets the new folder; every other
                        // item is returned unchanged.
                        current.copy(
                            initialCreation = current.initialCreation?.let {
                                renameFolderOf(it, event.creationId, event.folderReference, event.folderName)
                            },
                            creations = current.creations.map {
                                renameFolderOf(it, event.creationId, event.folderReference, event.folderName)
                            },
                            moveSnackbar = moveSnackbar,
                        )
                    }
                }
            }

            is CreationDetailEvent.UndoDelete -> {
                viewModelScope.launch {
                    undoDelete(event.creationId)
                }
            }

            is CreationDetailEvent.OnMoveSnackbarShown -> {
                // Called after the snackbar is displayed, so the same message is not shown again
                // on recomposition or rotation.
                uiStateFlow.update { it.copy(moveSnackbar = null) }
            }
        }
    }

    /**
     * Until the first fetch succeeds, the creation is queued (once per id) and another fetch is
     * tried. After that, matching notifications leave the state first and are marked read on the
     * server afterwards, so the UI does not wait on the network.
     */
    fun onCommentsOpened(creation: CreationView) {
        if (!unreadLoaded) {
            // Hasta que lleguen las notificaciones, las creaciones abiertas quedan en espera.
            if (pendingUnreadComments.none { it.id == creation.id }) {
                pendingUnreadComments.add(creation)
            }
            loadUnreadCommentNotifications()
            return
        }

        val unreadCommentNotifications = uiStateFlow.value.unreadCommentNotifications.filter {
            it.matchesCreation(creation)
        }

        // No unread comment for this creation means no state change and no server call.
        if (unreadCommentNotifications.isEmpty()) return

        uiStateFlow.update {
            it.copy(unreadCommentNotifications = it.unreadCommentNotifications - unreadCommentNotifications.toSet())
        }
        viewModelScope.launch {
            markCommentsRead(unreadCommentNotifications)
        }
    }

    /**
     * Looks through the loaded list first and then initialCreation; returns null when neither
     * holds the id.
     */
    fun findCreation(creationId: Long): CreationView? {
        uiStateFlow.value.creations.firstOrNull { it.id == creationId }?.let { return it }
        return uiStateFlow.value.initialCreation?.takeIf { it.id == creationId }
    }

    /**
     * Works only when a non-blank target folder was passed. It fetches page 1 of that folder with
     * the default filters and matches by identifier or numeric id, so a creation lower in the
     * folder gives null.
     */
    suspend fun findParentCreation(
        identifier: String,
        creation: CreationDto,
    ): CreationView? {
        val resolvedReference = targetFolderReference?.takeUnless { it.isBlank() } ?: return null
        val page = creationsRepository.fetchFolderPage(
            reference = resolvedReference,
            page = 1,
            filters = UploadRequests.DEFAULT_FILTERS,
        )

        // A failed fetch and a missing match both end in null.
        val match = (page as? Result2.Success)?.value?.items
            ?.find { it.identifier == identifier || it.id == creation.id }
            ?: return null
        return toCreationView(match)
    }

    /**
     * A creation counts as flagged when its nsfw flag is set or its error message mentions "NSFW"
     * or "moderation rules" in any case. It is blurred only if the user's current preference
     * blocks NSFW content.
     */
    private suspend fun toCreationView(dto: CreationDto): CreationView {
        val moderationMessage = dto.errorMessage
        val isFlagged = dto.nsfw ||
            moderationMessage?.contains("NSFW", ignoreCase = true) == true ||
            moderationMessage?.contains("moderation rules", ignoreCase = true) == true
        val isBlurred = isFlagged && preferences.getPreferencesFlow().first().nsfwContentBlocked
        return dto.toView().copy(shouldBlockNsfw = isBlurred)
    }

    /**
     * API 33 and up use the typed overload. Older versions cast the untyped result, so an extra of
     * another type gives null instead of throwing.
     */
    @Suppress("DEPRECATION")
    private inline fun <reified T : Parcelable> getExtraParcelable(intent: Intent, name: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(name, T::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(name) as? T
        }

    private suspend fun invalidateCreations() {
        unreadRepository.refresh()
    }

    /**
     * Sends one request per notification in order. Cancellation is rethrown so the coroutine still
     * stops, while any other failure skips just that notification and the loop goes on.
     */
    private suspend fun markCommentsRead(comments: List<InboxNotification>) {
        val inbox = notificationsFetcher
        comments.forEach { notification ->
            try {
                inbox.apiService.markNotificationRead(notification.id, inbox.settings.language, inbox.getUserId())
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                // A notification that could not be marked stays unread on the server.
            }
        }
    }

    /**
     * Reset only on failure, so after one successful fetch later calls return at once and the
     * notifications are fetched at most once per ViewModel.
     */
    private var unreadLoadInProgress = false
    private var unreadLoaded = false
    /**
     * Creations whose comments were opened before the notifications arrived; they are replayed
     * once the fetch succeeds.
     */
    private val pendingUnreadComments = ArrayList<CreationView>()

    fun loadUnreadCommentNotifications() {
        if (unreadLoadInProgress) return
        unreadLoadInProgress = true
        viewModelScope.launch {
            when (val result = fetchUnreadNotifications()) {
                is ResultWrapper.Success -> {
                    val notifications = result.value
                    uiStateFlow.update { current ->
                        current.copy(
                            unreadCommentNotifications = notifications.filter {
                                // The target must be OpenCreation, since matchesCreation returns
                                // false for any other target.
                                it.kind in commentNotificationTypes && it.target is NotificationAction.OpenCreation
                            },
                        )
                    }
                    unreadLoaded = true
                    // The queue is copied and cleared before the replay. Since unreadLoaded is
                    // already true, onCommentsOpened handles each item directly and does not queue
                    // it again.
                    val pending = ArrayList(pendingUnreadComments)
                    pendingUnreadComments.clear()
                    pending.forEach { onCommentsOpened(it) }
                }

                is ResultWrapper.Failure -> unreadLoadInProgress = false
            }
        }
    }

    /** Once restored (CreationUndoDeleteCoroutine), the lowest loaded page is asked for again so the pager shows it back. */
    private suspend fun undoDelete(creationId: Long) {
        // If the restore reports failure, nothing is reloaded.
        if (!commentRepository.restoreCreations(ids = listOf(creationId))) return
        // Clearing the set lets already-seen pages be requested again, so the restored creation
        // can come back in.
        pendingPages.clear()
        val minLoadedPage = uiStateFlow.value.minLoadedPage
        // Reload from the lowest loaded page. A value below 1, or nothing loaded yet, falls back to page 1.
        requestPage(if (minLoadedPage >= 1 && minLoadedPage != Int.MAX_VALUE) minLoadedPage else 1)
    }

    /** The unread notifications of the inbox's first page. */
    private suspend fun fetchUnreadNotifications(): ResultWrapper<List<InboxNotification>> =
        try {
            val page = InboxNotificationsPageFetcher(notificationsFetcher, 1, NOTIFICATIONS_PAGE_SIZE).fetch()
            // Entries of other types are dropped, and only the unread notifications are kept.
            ResultWrapper.Success(page.notifications.filterIsInstance<InboxNotification>().filter { !it.isRead })
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception becomes a Failure through ErrorMapper, which lets
            // loadUnreadCommentNotifications allow a retry.
            ResultWrapper.Failure(ErrorMapper.mapThrowable(e))
        }

    companion object {
        private const val NOTIFICATIONS_PAGE_SIZE = 50

        /**
         * Returns a copy carrying the new folder only for the matching id, and the same instance
         * otherwise. A null folder reference or name is written as given.
         */
        @JvmStatic
        fun renameFolderOf(
            creation: CreationView,
            creationId: Long,
            folderReference: String?,
            folderName: String?,
        ) = if (creation.id == creationId) {
            creation.copy(folderReference = folderReference, folderName = folderName)
        } else {
            creation
        }
    }

    /**
     * Prefers the copy found in the target folder's first page and otherwise converts the fetched
     * dto. A failed fetch only clears isLoading, which leaves the list empty.
     */
    private suspend fun findCreationById(identifier: String) {
        val creation = (creationsRepository.fetchCreation(identifier) as? Result2.Success)?.value
            ?.let { findParentCreation(identifier, it) ?: toCreationView(it) }
        if (creation == null) {
            uiStateFlow.update { it.copy(isLoading = false) }
            return
        }
        // Folder paging from here on uses the found creation's own folder.
        folderReference = creation.folderReference
        uiStateFlow.update {
            it.copy(
                initialCreation = creation,
                creations = listOf(creation),
                isLoading = false,
            )
        }
        requestPage(creation.page.takeIf { it > 0 } ?: 1)
    }

    private fun requestPage(page: Int) {
        // A page number enters pendingPages once and is removed only by an undone delete, so each page is
        // requested at most once until then, even if its load failed.
        if (!pendingPages.add(page)) return
        // Cleared by whichever page loader finishes, whether it succeeds or fails.
        uiStateFlow.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // Subfolder views page through the folder; every other view pages through the filtered
            // history.
            if (isSubFolder) loadFolderPage(page) else loadHistoryPage(page)
        }
    }

    /**
     * The types sent are an empty list for uploads, the three upload types when no media type is
     * set, and null otherwise. For example, a Photo view without uploads sends null types and
     * originalType "image". An empty query is sent as null, and tag ids are sent as strings.
     */
    private suspend fun loadHistoryPage(page: Int) {
        val isUpload = sourceFilter == "upload"
        val modelType = when {
            isUpload -> emptyList()
            mediaType == null -> listOf(
                ContentTypeInfo.UPLOAD.apiValue(),
                ContentTypeInfo.VIDEO_UPLOAD.apiValue(),
                "upload-reference",
            )
            else -> null
        }
        val fileType = when {
            isUpload -> null
            mediaType == GalleryType.Photo -> "image"
            mediaType == GalleryType.Video -> "video"
            else -> null
        }
        val result = creationsPageLoader.fetchFilteredResources(
            page = page,
            query = query?.takeIf { it.isNotEmpty() },
            types = modelType,
            includeTags = historyFilter.tags?.map { it.toString() },
            originalType = fileType.orEmpty(),
            dateRange = historyFilter.dateRange,
        )
        when (result) {
            is Result2.Success -> applyPageLoad(page, result.value)
            is Result2.Failure -> uiStateFlow.update { it.copy(isLoading = false) }
        }
    }

    /**
     * With no folder reference, an empty string is sent as the folder.
     */
    private suspend fun loadFolderPage(page: Int) {
        val result = creationsRepository.fetchFolderPage(
            reference = folderReference.orEmpty(),
            query = query?.takeIf { it.isNotEmpty() },
            page = page,
        )
        when (result) {
            is Result2.Success -> applyPageLoad(page, result.value)
            is Result2.Failure -> uiStateFlow.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Builds the page's creations, merges them with the shown list by page position, keeps the
     * initial creation present, and updates the page range. An empty page under a multi-tag filter
     * then moves on to a neighbouring page.
     */
    private suspend fun applyPageLoad(page: Int, pageData: PageData) {
        val loadedCreations = creationRepository
            .buildItems(pageData, emptyList(), mediaType, page, null, false, false)
            .filterIsInstance<CreationView>()
        // Las creaciones ya mostradas se sustituyen por su versión recién cargada.
        val loadedById = loadedCreations.associateBy { it.id }
        // Items already on screen that reappear in this page are replaced in place by the fresh
        // copy.
        val currentCreations = uiStateFlow.value.creations.map { loadedById[it.id] ?: it }
        var creations = loadedCreations

        val current = uiStateFlow.value

        // Pages above the loaded range go after and pages below go in front; e.g. with pages 2..3
        // shown, page 4 is appended and page 1 prepended. A first load or a page inside the range
        // replaces the list.
        if (currentCreations.isNotEmpty() && current.maxLoadedPage != 0) {
            when {
                page > current.maxLoadedPage -> creations =
                    (currentCreations + loadedCreations).distinctBy { it.id }
                page < current.minLoadedPage -> creations =
                    (loadedCreations + currentCreations).distinctBy { it.id }
            }
        }

        // The opened creation is appended at the end when the loaded pages do not contain it, so
        // the pager never loses it.
        uiStateFlow.value.initialCreation?.let { initial ->
            if (creations.none { it.id == initial.id }) {
                creations = creations + initial
            }
        }

        val hasMore = pageData.pagination?.hasMorePages
        // Taken before the update: true when this page is at or past the previous maximum. With
        // max 3, page 4 gives true and page 1 gives false; the first load, with max 0, gives true.
        val hasNextPage = page >= uiStateFlow.value.maxLoadedPage

        uiStateFlow.update {
            it.copy(
                creations = creations,
                minLoadedPage = minOf(it.minLoadedPage, page),
                maxLoadedPage = maxOf(it.maxLoadedPage, page),
                isLoading = false,
                hasMorePages = hasMore ?: loadedCreations.isNotEmpty(),
                error = null,
            )
        }

        // With more than one tag, an empty page does not stop paging. For example, tags [5, 9] and
        // an empty page 2 with hasMore true request page 3. With pages 3..5 loaded and an empty
        // page 2, page 1 is requested instead.
        if (loadedCreations.isEmpty() && (historyFilter.tags?.size ?: 0) > 1) {
            val current2 = uiStateFlow.value

            // Since maxLoadedPage is now at least page, page + 1 > max holds only when this page
            // is the new maximum.
            if (hasNextPage && hasMore == true && page + 1 > current2.maxLoadedPage) {
                requestPage(page + 1)
                return
            }

            if (!hasNextPage && page > 1 && page - 1 < current2.minLoadedPage) {
                requestPage(page - 1)
            }
        }
    }
}

/**
 * True when the notification opens this creation: its target creation id is the creation's
 * identifier or its numeric id.
 */
fun InboxNotification.matchesCreation(creation: CreationView): Boolean {
    val target = (target as? NotificationAction.OpenCreation)?.creationId ?: return false
    // The numeric id is compared as its decimal string, so the target "42" matches a creation with
    // id 42.
    return target == creation.identifier || target == creation.id.toString()
}
