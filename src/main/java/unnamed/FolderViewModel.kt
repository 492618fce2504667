/*
 * Drives the screen for one folder. It reads the folder from the arguments bundle, loads that
 * folder's sub-folders and a paged list of its creations, and publishes everything through one
 * UiState flow. The screen sends FolderEvent values to handleEvent, which either updates the state
 * at once or starts coroutines in viewModelScope. Content loads go through reloadCreations and
 * loadFolderContent, which share loadJob, pageNumber, searchQuery and selectedFolder, and each new
 * load cancels the one before. UiReady should come first, because until it sets selectedFolder,
 * loads use an empty reference.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Of the constructor's dependencies, the code here calls creationsRepository for sub-folders,
 * remoteDataSource for creation pages, creationsMapper to build list items, pagingUseCase to store
 * them and foldersMapper to retry a creation.
 */
class FolderViewModel(
    val creationsRepository: FoldersApi,
    val remoteDataSource: UploadRequests,
    val foldersMapper: DeletionPoller,
    val creationsMapper: CreationListBuilder,
    val creationsMapperExtra: GenerationRequestBuilder,
    val creationsFilter: ResultAssembler,
    val creationsSorter: GetVideoAiModelsUseCase,
    val foldersRepository: UserProfileLoader,
    val folderSource: FrameHolder?, // R8-typed slot (a Brush holder), never read
    val dispatcherProvider: CreationsFetcher,
    val analytics: SuspendingCallWrapper,
    val resourceProvider: FrameHolder?, // R8-typed slot (a Brush holder), never read
    val navigator: PromptMapper,
    val preferences: Any?,
    val sessionStore: PremiumUseCase,
    val pagingUseCase: CreationsLocalDataSource
) : BaseViewModel() {

    /**
     * Every change goes through update with copy, so collectors of stateHolder receive a whole new
     * UiState rather than a mutated one.
     */
    val _uiState = MutableStateFlow(UiState())
    /**
     * Read-only view for the screen; the code here also reads its current value to build the next
     * list from the one on screen.
     */
    val stateHolder = _uiState.asStateFlow()

    // Carga en curso; se cancela antes de lanzar una nueva
    var loadJob: Job? = null

    //Paginación
    var pageNumber: Int = 1
    /**
     * Set from the bundle on UiReady and replaced on FolderRenamed. Its reference is the key for
     * every request; while it is null, fetchFolderList returns an empty list and content loads use
     * an empty reference.
     */
    var selectedFolder: FolderView? = null

    // Selección múltiple
    val selectedCreationIds = mutableSetOf<Long>()

    // Buscador creaciones
    var searchQuery: String? = null

    var folders: List<FolderView>? = null
        // The screen draws the folder row from the state's foldersList.
        set(value) {
            field = value
            _uiState.update { it.copy(foldersList = value.orEmpty()) }
        }

    /**
     * The three navigate fields stay set until resetState clears them. The error stays until
     * SnackBarClosed or a successful content load clears it. Permissions default to all false.
     */
    data class UiState(
        val skeleton: Boolean = false,
        val folderName: String = "",
        val error: GenerationError? = null,
        val deleteSuccess: Boolean = false,
        val foldersList: List<FolderView> = emptyList(),
        val creationsList: List<DelegateAdapterItem> = emptyList(),
        val isMultiSelectionMode: Boolean = false,
        val scrollFoldersToTop: Boolean = false,
        val selectedCreationsCount: Int = 0,
        val navigateToImageGenerator: ImageGeneratorWrapperView? = null,
        val navigateToVideoGenerator: CreationDetails? = null,
        val navigateToAppDetail: String? = null,
        val permissions: ProjectPermissions = ProjectPermissions(false, false, false, false, false)
    )

    sealed interface FolderEvent {
        data class UiReady(val bundle: Bundle?) : FolderEvent
        data object LoadMorePageRequest : FolderEvent
        data object RestartData : FolderEvent
        data object OnFolderCreated : FolderEvent
        data class SearchCreation(val query: String?) : FolderEvent
        data class DeleteCreation(val creation: CreationView) : FolderEvent
        data class CreationLongClick(val creation: CreationView) : FolderEvent
        data class CreationClickInMultiSelection(val creation: CreationView) : FolderEvent
        data object CancelMultiSelection : FolderEvent
        data object DeleteSelectedCreations : FolderEvent
        data class FolderRenamed(val folder: FolderView) : FolderEvent
        data class OnRetryCreation(val creation: CreationView) : FolderEvent
        data object SnackBarClosed : FolderEvent
    }

    /**
     * Call this once the screen has acted on a navigation field, so later emissions of the state
     * do not carry the same target again.
     */
    fun resetState() {
        _uiState.update {
            it.copy(
                navigateToAppDetail = null,
                navigateToImageGenerator = null,
                navigateToVideoGenerator = null
            )
        }
    }


    fun handleEvent(event: FolderEvent) {
        if (event is FolderEvent.UiReady) {
            // From Android 13 (TIRAMISU) on, the typed getParcelable is used; older versions read
            // an untyped Parcelable and cast it, so a value of another type gives null instead of
            // throwing.
            selectedFolder = event.bundle?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("arg_folder", FolderView::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    val parcelable = bundle.getParcelable<Parcelable>("arg_folder")
                    parcelable as? FolderView
                }
            }
            // The skeleton shows until loadFolderContent finishes, whether the load succeeds or
            // fails.
            _uiState.update { it.copy(skeleton = true, folderName = selectedFolder?.name ?: "") }
            // This coroutine is not stored in loadJob, so content reloads never cancel the
            // folder-list fetch.
            viewModelScope.launch {          // Arranca fetchFolderList en segundo plano
                folders = fetchFolderList(searchQuery)
            }
            // Arranca loadFolderContent en segundo plano
            loadJob?.cancel()
            // The previous load is cancelled first, so an older response cannot overwrite the list
            // after this one. With no folder in the bundle, an empty reference is passed.
            loadJob = viewModelScope.launch { loadFolderContent(selectedFolder?.reference.orEmpty()) }

            return
        }
        // UiReady has already returned above, so here it falls into the else branch.
        when (event) {

            //Paginacion
            is FolderEvent.LoadMorePageRequest -> {
                // This advances one page per request. A request that arrives while a load is
                // still in flight is ignored.
                if (loadJob?.isActive != true) {
                    // Example: pageNumber is 2, so it becomes 3, and reloadCreations keeps it
                    // because loadFolder is false; page 3 is then appended to the current list.
                    pageNumber++
                    reloadCreations()
                }
            }

            //Recargar data
            is FolderEvent.RestartData -> reloadCreations(loadFolder = true)

            // Nueva carpeta creada
            is FolderEvent.OnFolderCreated -> viewModelScope.launch {
                // Refetches the sub-folder row with the current search so the new folder appears;
                // the content list is left as it is.
                folders = fetchFolderList(searchQuery)
            }

            //Buscador Creaciones
            is FolderEvent.SearchCreation -> {
                // The query is stored before the reload, because loadFolderContent reads
                // searchQuery. With loadFolder the page goes back to 1.
                searchQuery = event.query
                reloadCreations(loadFolder = true)
            }

            is FolderEvent.DeleteCreation -> deleteCreation(event.creation)

            //Seleccionar varias creaciones
            is FolderEvent.CreationLongClick -> {
                val creation = event.creation
                // Creations still in STARTED status cannot be selected, so a long click on them
                // does nothing.
                if (creation.status != LayoutMode.STARTED) {
                    selectedCreationIds.add(creation.id)
                    val updatedCreations = withCreationSelected(creation.id, true)
                    _uiState.update {
                        it.copy(
                            isMultiSelectionMode = true,
                            creationsList = updatedCreations,
                            selectedCreationsCount = selectedCreationIds.size
                        )
                    }
                }
            }

            is FolderEvent.CreationClickInMultiSelection -> {
                val creation = event.creation
                if (creation.status != LayoutMode.STARTED) {
                    // The flag comes from the clicked item, so the item must reflect the current
                    // list for the id set and the flags to stay in step.
                    val isCurrentlySelected = creation.isSelected
                    if (isCurrentlySelected) selectedCreationIds.remove(creation.id)
                    else selectedCreationIds.add(creation.id)

                    val updatedCreations = withCreationSelected(creation.id, !isCurrentlySelected)
                    // Deselecting the last item leaves multi-selection mode on its own, without a
                    // CancelMultiSelection event.
                    if (selectedCreationIds.isEmpty()) {
                        _uiState.update {
                            it.copy(
                                isMultiSelectionMode = false,
                                creationsList = updatedCreations,
                                selectedCreationsCount = 0
                            )
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                creationsList = updatedCreations,
                                selectedCreationsCount = selectedCreationIds.size
                            )
                        }
                    }
                }
            }

            is FolderEvent.CancelMultiSelection -> {
                selectedCreationIds.clear()
                // Clears the flag on every selected item, so the list matches the emptied id set.
                val updatedCreations = stateHolder.value.creationsList.map {
                    if (it is CreationView && it.isSelected) it.copy(isSelected = false) else it
                }
                _uiState.update {
                    it.copy(
                        isMultiSelectionMode = false,
                        creationsList = updatedCreations,
                        selectedCreationsCount = 0
                    )
                }
            }

            is FolderEvent.DeleteSelectedCreations -> viewModelScope.launch {
                FolderContentDeleteContinuation(this@FolderViewModel)
            }

            // Retry
            is FolderEvent.OnRetryCreation -> {
                // A blank app id counts as missing. A creation with an app id opens the app detail
                // instead of retrying.
                val appid = event.creation.appWorkflow?.appSqid?.takeIf { it.isNotBlank() }
                if (appid != null) {
                    _uiState.update { it.copy(navigateToAppDetail = appid) }
                } else {
                    viewModelScope.launch {
                        // The app's creation retry (creations/retry-v2); the reload shows the creation generating again.
                        if (foldersMapper.retryCreation(event.creation.id)) reloadCreations(loadFolder = true)
                        else _uiState.update { it.copy(error = ApiError.Coded(0)) }
                    }
                }
            }

            is FolderEvent.FolderRenamed -> {
                // Later loads use the renamed folder's reference, because every request reads
                // selectedFolder.
                selectedFolder = event.folder
                _uiState.update { it.copy(folderName = event.folder.name) }
            }

            is FolderEvent.SnackBarClosed -> _uiState.update { it.copy(error = null) }

            else -> Unit
        }
    }


    /**
     * Returns a new list in which only the CreationView with this id has its flag changed. If no
     * item has the id, the list comes back unchanged.
     */
    fun withCreationSelected(
        id: Long,
        selected: Boolean
    ): List<DelegateAdapterItem> =
        stateHolder.value.creationsList.map {
            if (it is CreationView && it.id == id) it.copy(isSelected = selected) else it
        }

    fun reloadCreations(
        loadFolder: Boolean = false,
        loadCreations: Boolean = false
    ) {
        // Cancelling first means only the newest load should write the list; a load that is still
        // running is abandoned.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            // Al recargar se vuelve a la primera página
            if (loadFolder) pageNumber = 1

            loadFolderContent(selectedFolder?.reference.orEmpty())

        }
    }

    suspend fun loadFolderContent(folderId: String) {
        // The page is captured before the suspending call, so the result is handled as the page
        // that was requested, even if pageNumber changes meanwhile.
        val page = pageNumber

        // An empty query is sent as no filter, the same as null.
        val searchFilter = searchQuery?.takeIf { it.isNotEmpty() }


        when (val result = remoteDataSource.fetchFolderPage(reference = folderId, page = page, query = searchFilter)) {

            is Result2.Success -> {
                val folderResponse = result.value
                // The loaded creations are kept on the device for the screens opened from here.
                pagingUseCase.insertAll(ArrayList(folderResponse.items))

                // The first page starts the list anew (a reload after a delete or a search); later pages add to it.
                val currentList = if (page == 1) emptyList() else stateHolder.value.creationsList

                // A copy of the ids, taken now, so selection clicks during list building cannot
                // change the set passed in; null when nothing is selected.
                val selectedIds = if (selectedCreationIds.isEmpty()) null else LinkedHashSet(selectedCreationIds)

                // Merges the response into currentList, so on page 1 the list is rebuilt from
                // scratch and on later pages items are added after those already shown.
                val updatedList = creationsMapper.buildItems(
                    folderResponse,
                    currentList,
                    null,
                    pageNumber,
                    selectedIds = selectedIds,
                    filterFailed = false,
                    isSelectionMode = stateHolder.value.isMultiSelectionMode,
                )

                // A successful load also clears any earlier error and syncs the count with the id
                // set.
                _uiState.update {
                    it.copy(
                        skeleton = false,
                        error = null,
                        creationsList = updatedList,
                        selectedCreationsCount = selectedCreationIds.size
                    )
                }

            }

            is Result2.Failure -> {
                val error = result.value
                // Example: page 3 fails while pageNumber is still 3, so it goes back to 2 and the
                // next LoadMorePageRequest asks for page 3 again. If pageNumber has moved on
                // since, or the failed page was 1, it is left alone.
                if (page > 1 && pageNumber == page) pageNumber = page - 1
                // The list already shown is kept; only the error and the skeleton change.
                _uiState.update { it.copy(skeleton = false, error = error) }
            }
        }

    }

    suspend fun fetchFolderList(search: String?): List<FolderView> {
        // Only the first page of the folder's sub-folders is requested, narrowed by name when a
        // search is given. On failure this returns an empty list, not null.
        val reference = selectedFolder?.reference ?: return emptyList()
        // The request sends an empty string and page 1, and the search is applied afterwards to
        // the returned names.
        return when (val result = creationsRepository.fetchFolderPage(reference, "", 1)) {
            is FoldersPage -> {
                // The match ignores case and keeps every folder when the search is null or empty.
                // Each result is mapped to a new FolderView that starts unselected, with its
                // options button shown.
                result.folders
                    .filter { search.isNullOrEmpty() || it.name.contains(search, ignoreCase = true) }
                    .map { dto ->
                        FolderView(
                            id = dto.id,
                            name = dto.name,
                            reference = dto.reference,
                            userId = dto.userId,
                            parentId = dto.parentId,
                            parentReference = dto.parentReference,
                            createdAt = dto.createdAt,
                            updatedAt = dto.updatedAt,
                            deletedAt = dto.deletedAt,
                            isPublic = dto.isPublic,
                            totalFiles = dto.totalFiles,
                            totalFolders = dto.totalFolders,
                            type = dto.type,
                            shared = dto.shared,
                            isSelected = false,
                            showOptionsButton = true
                        )
                    }
            }

            else -> emptyList()
        }

    }

}
