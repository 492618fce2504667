package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.UpdateFolderRequestScheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The project picker sheet (ProjectsBottomSheetFragment): the user's folders, split into own and
 * shared-with-me, filtered by a search text; a tap makes a folder the selected project.
 */
class ProjectsBottomSheetViewModel(
    private val foldersApi: FoldersApi,
    private val premiumUseCase: PremiumUseCase,
    private val selectedFolderDao: SelectedFolderDao,
) : BaseViewModel() {

    data class State(
        val items: List<DelegateAdapterItem> = emptyList(),
        val permissions: ProjectPermissions = ProjectPermissions(false, false, false, false, false),
        // Teams and enterprise users have shared projects, so they get the two filter buttons.
        val isPremiumProjectsAvailable: Boolean = false,
        // Projects are added among the user's own projects only.
        val hasOwnProjects: Boolean = true,
        // The lock shows while creating projects is not allowed.
        val isOptionsMenuAvailable: Boolean = false,
        val isMyProjectsSelected: Boolean = true,
        val isSharedWithMeSelected: Boolean = false,
        val canShareProjects: Boolean = false,
        val query: String = "",
        // The folder whose options were asked for, and the answer to a tap on the add button
        // (true: create, false: locked); both wait for the sheet to act on them.
        val optionsFolder: FolderView? = null,
        val addProjectRequest: Boolean? = null,
        // Set while the first load (loadInitialData) runs; isPremium is the plan's projects permission.
        val isLoading: Boolean = false,
        val isPremium: Boolean = false,
    )

    sealed interface Event {
        data object Fetch : Event
        data class Search(val query: String) : Event
        data class OpenProject(val item: FolderView) : Event
        data class ShowProjectOptions(val item: FolderView) : Event
        data class AddProjectClicked(val canCreate: Boolean) : Event
        /** The name of a new project from the add button's sheet; it is made at the top level. */
        data class CreateProject(val name: String) : Event
        /** A new name for the project, from its options. */
        data class Rename(val item: FolderView, val name: String) : Event
        sealed interface ChangeFilter : Event {
            data object MyProjects : ChangeFilter
            data object SharedWithMe : ChangeFilter
        }
    }

    val stateFlow = MutableStateFlow(State())
    val state: StateFlow<State> = stateFlow.asStateFlow()

    /** Every folder of the last fetch; the list shown is filtered from it. */
    internal var folders: List<Folder> = emptyList()

    /** The selected project's id (selected_folder), marked on its row. */
    internal var selectedId: Long? = null

    /** Set once the first load (loadInitialData) has fetched the folders. */
    internal var hasLoadedData = false

    fun dispatch(event: Event) {
        when (event) {
            Event.Fetch -> loadInitialData()
            is Event.Search -> {
                stateFlow.update { it.copy(query = event.query) }
                render()
            }
            Event.ChangeFilter.MyProjects -> {
                stateFlow.update { it.copy(isMyProjectsSelected = true, isSharedWithMeSelected = false, hasOwnProjects = true) }
                render()
            }
            Event.ChangeFilter.SharedWithMe -> {
                stateFlow.update { it.copy(isMyProjectsSelected = false, isSharedWithMeSelected = true, hasOwnProjects = false) }
                render()
            }
            is Event.OpenProject -> viewModelScope.launch { select(event.item) }
            is Event.ShowProjectOptions -> stateFlow.update { it.copy(optionsFolder = event.item) }
            is Event.AddProjectClicked -> stateFlow.update { it.copy(addProjectRequest = event.canCreate) }
            is Event.CreateProject -> viewModelScope.launch {
                foldersApi.createFolder(CreateFolderRequestScheme(event.name, type = "project"))
                fetch()
            }
            is Event.Rename -> viewModelScope.launch {
                foldersApi.updateFolder(event.item.reference, UpdateFolderRequestScheme(event.name))
                fetch()
            }
        }
    }

    internal suspend fun fetch() {
        val permissions = premiumUseCase()
        stateFlow.update {
            it.copy(
                permissions = permissions,
                isPremiumProjectsAvailable = permissions.canShareInternally,
                isOptionsMenuAvailable = !permissions.canCreateProjects,
                canShareProjects = permissions.canUseProjects,
            )
        }
        // A failed or empty answer lists no folders.
        folders = (foldersApi.fetchAllFolders() as? FoldersPage)?.folders.orEmpty()
        selectedId = selectedFolderDao.load()?.id
        render()
    }

    private fun render() {
        val current = stateFlow.value
        val query = current.query.trim()
        val items = folders
            .filter { it.sharedWithMe == current.isSharedWithMeSelected }
            .filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
            .map { it.toFolderView(it.id == selectedId) }
        stateFlow.update { it.copy(items = items) }
    }

    /** The tapped folder becomes the selected project (one row in selected_folder). */
    private suspend fun select(folder: FolderView) {
        selectedFolderDao.update(
            SelectedFolderEntity(
                folder.id, folder.name, folder.reference, folder.userId, folder.parentId, folder.parentReference,
                folder.createdAt, folder.updatedAt, folder.deletedAt, folder.isPublic, folder.totalFiles,
                folder.totalFolders, folder.type.name, folder.shared,
            )
        )
        selectedId = folder.id
        render()
    }

    private fun Folder.toFolderView(selected: Boolean) = FolderView(
        id, name, reference, userId, parentId, parentReference, createdAt, updatedAt, deletedAt,
        isPublic, totalFiles, totalFolders, type, shared, isSelected = selected, showOptionsButton = true,
    )
}
