/*
 * Drives a picker that moves one creation into a folder. UI events enter through onEvent, which
 * changes a mutable tree of FolderTreeNode roots held in folders and then publishes a flattened
 * row list through uiState. UiReady must arrive first: it records the creation id and its current
 * folder, then loads the root folders and the shared folders. Clicks, expand toggles, search and
 * folder creation all work on that same tree. Moving posts the creation id and turns the response
 * into flags that the UI clears with the matching shown or handled events.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import com.daltarel.freepik.features.projects.framework.remote.schemes.MoveToFolderRequestScheme

/**
 * ViewModel for moving a creation into a folder.
 *
 * Manages a lazily-expandable folder tree using [FolderTreeNode] with reference tracking,
 * so folders can be expanded in place without rebuilding the entire tree.
 */
internal class FolderMoveViewModel(
    private val repository: FoldersApi,
    private val api: FreepikApi,
    private val resources: Any?,
    private val scope: PremiumStatusChecker,
    private val stringProvider: ResourceProvider,
) : BaseViewModel() {

    /**
     * Id sent in the move request; stays 0 until the first UiReady.
     */
    private var creationId: Long = 0
    /**
     * Folder the creation is already in. Clicking it is ignored, and its row is highlighted until
     * another folder is selected.
     */
    private var currentFolderReference: String? = null
    /**
     * Only the first UiReady is used, so repeated UiReady events never reload the tree or
     * overwrite the ids.
     */
    private var initialized = false
    /**
     * Tree roots. Expanding and FolderCreated change these nodes in place; only loadFolders
     * replaces the whole list.
     */
    private var folders = listOf<FolderTreeNode>()

    private val _state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _state.asStateFlow()

    /**
     * The paywall flags, openCreateFolderFor, movedToFolder, errorRes and infoRes are one-shot
     * signals. Each stays set until the UI sends its matching event, which resets it to false or
     * null.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val items: List<FolderTreeItem> = emptyList(),
        val showEmpty: Boolean = false,
        val selectedFolder: CreationItem? = null,
        val canMove: Boolean = false,
        val isMoving: Boolean = false,
        val showPremiumPaywall: Boolean = false,
        val showCreateFolderPaywall: Boolean = false,
        val openCreateFolderFor: CreationItem? = null,
        val movedToFolder: CreationItem? = null,
        @StringRes val errorRes: Int? = null,
        @StringRes val infoRes: Int? = null,
    )

    sealed interface Event {
        data class UiReady(val creationId: Long, val currentFolderReference: String?) : Event
        data class FolderClicked(val folder: CreationItem) : Event
        data class ExpandToggled(val reference: String) : Event
        data object MoveClicked : Event
        data object OnPremiumPaywallShown : Event
        data object OnErrorShown : Event
        data object OnInfoShown : Event
        data object OnCreateFolderPaywallShown : Event
        data object OnCreateFolderSheetShown : Event
        data object OnCreationMovedHandled : Event
        data class CreateFolderClicked(val parent: CreationItem) : Event
        data class FolderCreated(val parentReference: String, val folder: CreationItem) : Event
        data class SearchQueryChanged(val query: String) : Event
    }

    /**
     * Trimmed query; empty means the normal expandable tree is shown instead of search results.
     */
    private var searchQuery = ""
    /**
     * Set by the first non-empty query, so startSearch is launched at most once for the life of
     * this ViewModel.
     */
    private var searchRequested = false

    fun onEvent(event: Event) {
        when (event) {
            is Event.UiReady -> {
                if (!initialized) {
                    initialized = true
                    creationId = event.creationId
                    currentFolderReference = event.currentFolderReference
                    onUiReadyCoroutine()
                }
            }

            is Event.FolderClicked -> {
                val item = event.folder
                // Moving into the current folder would change nothing, so selection and canMove
                // are left as they are.
                if (item.reference == currentFolderReference) return
                // The new item is passed to buildVisibleList directly because state's
                // selectedFolder still holds the old selection inside this update.
                _state.update {
                    it.copy(
                        selectedFolder = item,
                        canMove = true,
                        items = buildVisibleList(item),
                    )
                }
            }

            is Event.ExpandToggled -> {
                // References not found in the tree are ignored.
                val node = findNode(event.reference) ?: return
                if (node.isExpanded) {
                    node.isExpanded = false
                    refreshVisibleList()
                } else if (node.children.isEmpty() && node.folder.totalFolders > 0) {
                    expandFolder(node)
                } else {
                    node.isExpanded = true
                    refreshVisibleList()
                }
            }

            is Event.SearchQueryChanged -> {
                // " a " and "a" count as the same query, and an unchanged query skips the rebuild.
                val query = event.query.trim()
                if (query != searchQuery) {
                    searchQuery = query
                    if (query.isNotEmpty() && !searchRequested) {
                        searchRequested = true
                        viewModelScope.launch { startSearch() }
                    }
                    // Filtering only covers nodes already in the tree: children of collapsed but
                    // loaded nodes are searched, while subfolders never fetched are not.
                    refreshVisibleList()
                }
            }

            is Event.MoveClicked -> {
                val target = _state.value.selectedFolder ?: return
                // Blocks a second request while one is in flight; moveToFolder or reportError
                // clears isMoving again.
                if (_state.value.isMoving) return
                _state.update { it.copy(isMoving = true) }
                viewModelScope.launch { moveToFolder(target) }
            }

            is Event.OnPremiumPaywallShown -> _state.update { it.copy(showPremiumPaywall = false) }
            is Event.OnErrorShown -> _state.update { it.copy(errorRes = null) }
            is Event.OnInfoShown -> _state.update { it.copy(infoRes = null) }
            is Event.OnCreateFolderPaywallShown -> _state.update { it.copy(showCreateFolderPaywall = false) }
            is Event.OnCreateFolderSheetShown -> _state.update { it.copy(openCreateFolderFor = null) }
            is Event.OnCreationMovedHandled -> _state.update { it.copy(movedToFolder = null) }
            is Event.CreateFolderClicked -> {
                // The premium check invoked through scope runs in a coroutine. False shows the
                // create-folder paywall; true asks the UI to open the create sheet for this
                // parent.
                viewModelScope.launch {
                    if (!scope()) {
                        _state.update { it.copy(showCreateFolderPaywall = true) }
                    } else {
                        _state.update { it.copy(openCreateFolderFor = event.parent) }
                    }
                }
            }

            is Event.FolderCreated -> {
                viewModelScope.launch {
                    val newItem = event.folder
                    // Insert into the tree under the correct parent node.
                    val parentNode = findNode(event.parentReference)
                    // With a known parent, the new node is appended and the parent is expanded so
                    // the new row is visible. Otherwise it becomes the last root.
                    if (parentNode != null) {
                        parentNode.children.add(FolderTreeNode(newItem))
                        parentNode.isExpanded = true
                    } else {
                        folders = folders + FolderTreeNode(newItem)
                    }
                    // The new folder becomes the selection at once, which enables Move.
                    _state.update {
                        it.copy(
                            selectedFolder = newItem,
                            canMove = true,
                            items = buildVisibleList(newItem),
                        )
                    }
                }
            }
        }
    }

    // ─── Tree helpers ──────────────────────────────────────────────────────────

    /** Finds a node by folder reference across all roots. */
    private fun findNode(reference: String): FolderTreeNode? {
        // Roots are searched in list order, and the first node found wins.
        for (root in folders) {
            val found = root.findNode(reference)
            if (found != null) return found
        }
        return null
    }

    /**
     * Rebuilds the flat visible list from the current tree state and updates [_state].
     * Applies text search filtering when [searchQuery] is non-empty.
     */
    private fun refreshVisibleList() {
        _state.update { current ->
            val items = buildVisibleList(current.selectedFolder)
            // showEmpty stays false while loading, so the empty state does not flash before the
            // first page arrives.
            current.copy(items = items, showEmpty = items.isEmpty() && !current.isLoading)
        }
    }

    private fun buildVisibleList(
        selectedFolder: CreationItem?,
    ): MutableList<FolderTreeItem> {
        // Before the user picks anything, the creation's current folder is the highlighted row.
        val selectedRef = selectedFolder?.reference ?: currentFolderReference
        return if (searchQuery.isEmpty()) {
            folders.flatMap { root ->
                visibleRows(root, 1, selectedRef)
            }.toMutableList()
        } else {
            folders.flatMap { root ->
                flattenTree(root, depth = 0, selectedRef = selectedRef)
            }.toMutableList()
        }
    }

    /**
     * Filters the tree so that a node is included if its name matches the query,
     * or any of its descendants matches (so parent chains remain visible).
     * A node is listed before its matching descendants.
     */
    private fun flattenTree(
        node: FolderTreeNode,
        depth: Int,
        selectedRef: String?,
    ): List<FolderTreeItem> {
        val children = node.children
        val folder = node.folder
        // Children are handled first because a parent is kept only if it matches or some
        // descendant survives. For query "inv" and a tree Work > Invoices, Work does not match but
        // still yields a row at depth 0, followed by Invoices at depth 1.
        val childItems = children.flatMap { child -> flattenTree(child, depth + 1, selectedRef) }
        val matchesSelf = folder.name.contains(searchQuery, ignoreCase = true)
        if (!matchesSelf && childItems.isEmpty()) return emptyList()
        // In search mode every kept row shows as expanded, and hasChildren counts only matching
        // descendants, not the server's totalFolders.
        val item = FolderTreeItem(
            folder = folder,
            depth = depth,
            isExpanded = true,
            hasChildren = childItems.isNotEmpty(),
            isSelected = folder.reference == selectedRef,
        )
        return listOf(item) + childItems
    }

    /** The node's row, then the rows of its children while it is expanded, one level deeper. */
    private fun visibleRows(node: FolderTreeNode, depth: Int, selectedRef: String?): List<FolderTreeItem> {
        val folder = node.folder
        // hasChildren is also true for folders not fetched yet when totalFolders > 0, so the
        // expand control appears before their children load.
        val row = FolderTreeItem(
            folder = folder,
            depth = depth,
            isExpanded = node.isExpanded,
            hasChildren = node.children.isNotEmpty() || folder.totalFolders > 0,
            isSelected = folder.reference == selectedRef,
        )
        // Collapsing drops only the rows; the children stay in the node and are shown again
        // without a fetch.
        val children = if (node.isExpanded) node.children.flatMap { visibleRows(it, depth + 1, selectedRef) } else emptyList()
        return listOf(row) + children
    }

    // ─── API calls ─────────────────────────────────────────────────────────────

    private suspend fun startSearch() {
    }

    private suspend fun loadFolders() {
        _state.update { it.copy(isLoading = true) }

        // Walk up to 10 pages of root folders.
        val rawItems = mutableListOf<CreationItem>()
        // Pages of 50 are read until the server reports no more pages, a page comes back empty, or
        // 10 pages are read, so at most 500 roots load.
        var page = 1
        do {
            val result = repository.fetchFolderList(null, page, 50, Locale.getDefault().language, null)
            // Any result other than Result2.Success counts as a failure.
            val data = (result as? Result2.Success)?.value
            if (data == null) {
                // A failure on the first page shows the error and the empty state. A failure on a
                // later page keeps the folders already read.
                if (page == 1) {
                    _state.update { it.copy(isLoading = false, showEmpty = true, errorRes = R.string.generic_error_message) }
                    return
                }
                break
            }
            rawItems.addAll(data.folders.map { it.toTreeFolderItem() })
            page++
        } while (data.meta.hasMorePages && data.folders.isNotEmpty() && page <= 10)

        // Merge in shared folders that are not listed yet; project-default folders
        // are renamed and placed after the rest.
        val sharedNodes = fetchAvailableFolders(rawItems)
        rawItems.addAll(sharedNodes)

        // Partition keeps order inside each group, and the second group holds every folder that is
        // not PROJECT_DEFAULT. For [A(default), B, C] the result is [B, C, A] with A renamed.
        val (projects, shared) = rawItems.partition { it.type == ProjectType.PROJECT_DEFAULT }
        val mappedProjects = projects.map { it.copy(name = stringProvider.getStringById(R.string.personal_project)) }

        val finalItems = shared + mappedProjects

        // Replacing the tree drops any loaded children and expanded state.
        folders = finalItems.map { FolderTreeNode(it) }

        _state.update { current ->
            val noFolders = folders.isEmpty()
            current.copy(
                isLoading = false,
                items = buildVisibleList(current.selectedFolder),
                showEmpty = noFolders,
            )
        }
    }

    /** Fetches shared folders that are not already contained in [existingItems]. */
    private suspend fun fetchAvailableFolders(existingItems: List<CreationItem>): List<CreationItem> {
        val existingRefs = existingItems.map { it.reference }.toSet()

        // Reads only the first page of 50 shared folders.
        val sharedResult = repository.fetchFolderList("shared", 1, 50, Locale.getDefault().language, null)
        // A failed request gives an empty list, so loading the roots still succeeds without shared
        // folders.
        val novel = (sharedResult as? Result2.Success)?.value?.folders.orEmpty()
            .map { it.toTreeFolderItem() }
            .filter { it.reference !in existingRefs }
        // The parent reference is kept only when the parent is among the root folders loaded
        // before; parents found only among these shared folders do not count.
        return novel.map { item ->
            val isAlreadyLoaded = item.parentReference in existingRefs
            // Shared folders whose parent is not listed lose their parent reference, so they show
            // as roots.
            if (isAlreadyLoaded) item else item.copy(parentReference = null)
        }
    }

    /** Loads the subfolders of [node] and expands it. */
    private fun expandFolder(node: FolderTreeNode) {
        val folderRef = node.folder.reference
        viewModelScope.launch {
            // Reads only the first page of subfolders. A result that is not a FoldersPage counts
            // as having no children.
            val result = repository.fetchFolderPage(folderRef, "", 1)
            val items = (result as? FoldersPage)?.folders?.map { it.toTreeFolderItem() }
            // Clearing first keeps a repeated expansion from adding the same children twice.
            node.children.clear()
            if (items.isNullOrEmpty()) {
                // After a failure or an empty page the node stays collapsed with no children, so
                // the next toggle fetches again while totalFolders > 0.
                node.isExpanded = false
            } else {
                node.children.addAll(items.map { FolderTreeNode(it) })
                node.isExpanded = true
            }
            refreshVisibleList()
        }
    }

    private fun onUiReadyCoroutine() {
        viewModelScope.launch {
            loadFolders()
        }
    }

    private suspend fun moveToFolder(target: CreationItem) {
        // CancellationException is rethrown so cancelling the coroutine still works. Any other
        // exception becomes null and is reported as a generic error.
        val result = try {
            api.moveProjectsToFolder(target.reference, MoveToFolderRequestScheme(listOf(creationId)))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

        when {
            result == null -> reportError()
            result.isSuccessful -> {
                _state.update { it.copy(isMoving = false, movedToFolder = target) }
            }

            // A 403 response shows the premium paywall and hides the create-folder paywall, so
            // only one paywall is shown.
            result.code() == 403 -> {
                _state.update {
                    it.copy(
                        isMoving = false,
                        showPremiumPaywall = true,
                        showCreateFolderPaywall = false,
                    )
                }
            }
            else -> reportError()
        }
    }

    /**
     * Handles both exceptions and non-403 failures. Clearing isMoving lets the user retry Move.
     */
    private fun reportError() {
        _state.update { it.copy(isMoving = false, errorRes = R.string.generic_error_message) }
    }
}
