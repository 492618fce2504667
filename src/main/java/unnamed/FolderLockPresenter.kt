package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import java.lang.ref.WeakReference

/**
 * Owns the folder selector popup and the state it is shown with.
 */
class FolderLockPresenter(
    val fragment: Fragment,
    val onResult: (CreationItem) -> Unit
) {

    val enabled: Boolean = true
    val lockKey: String = "projects_create_folder_locked"

    private var popup: FolderSelectorPopup? = null
    var anchorView: WeakReference<View>? = null
    var parentFolder: FolderTreeNode? = null
    var locked: Boolean = false
    var lockedFolderId: String? = null
    /**
     * The dependencies are created on first access, not when the presenter is constructed.
     */
    val lazyDependencies: Lazy<Dependencies> = lazy { EntryPointLookup.get(Dependencies::class.java, fragment.requireContext().applicationContext) }

    interface Dependencies {
        val useCase: PremiumUseCase
        val repository: FoldersApi
    }

    /**
     * Returns the currently configured popup, creating one if necessary.
     */
    fun getPopup(): FolderSelectorPopup {
        // One popup is reused until reset() clears it.
        val existing = popup
        if (existing != null) {
            return existing
        }

        // The locked-folder callback is passed only when enabled, and enabled is always true here.
        val createdPopup = FolderSelectorPopup(
            fragment.requireContext(),
            { folder -> onResult(folder) },
            { },
            if (enabled) { folder -> onCreateFolderClicked(folder) } else null
        )

        return createdPopup.also {
            popup = it
        }
    }

    /**
     * The locked flag makes a create-folder click one-shot until its flow ends: the first click
     * closes the popup and starts the flow, further clicks do nothing while it runs.
     */
    private fun onCreateFolderClicked(folder: CreationItem) {
        if (locked) return
        locked = true
        // The popup animation starts before the flow launches. It does not wait for it.
        popup?.animateReveal()
        fragment.lifecycleScope.launch { handleCreateFolderClick(folder) }
    }

    /**
     * Creates a folder named [name] inside [parent], adds it to the tree the popup was shown with
     * and hands it on as the picked folder. A failed creation changes nothing.
     */
    fun createFolder(name: String, parent: CreationItem) {
        fragment.lifecycleScope.launch {
            val created = lazyDependencies.value.repository.createFolder(
                CreateFolderRequestScheme(name = name, parent_reference = parent.reference)
            ) as? Folder ?: return@launch
            val item = created.toTreeFolderItem()
            parentFolder?.let { resolveLock(it, parent.reference, item) }
            onResult(item)
        }
    }

    /**
     * Dismisses the popup and clears the state it was shown with.
     */
    fun reset() {
        // locked and lockedFolderId are not cleared by reset.
        popup?.dismiss()
        popup = null
        anchorView = null
        parentFolder = null
    }

    /**
     * Loads the children of [parentId] into [tree], falling back to adding [item] directly.
     */
    suspend fun resolveLock(
        tree: FolderTreeNode,
        parentId: String,
        item: CreationItem
    ) {
        // The first page of the parent's sub-folders.
        val result = lazyDependencies.value.repository.fetchFolderPage(parentId, "", 1)
        when (result) {
            is FoldersPage -> {
                val success = tree.replaceChildren(parentId, result.folders.map { it.toTreeFolderItem() })
                // True only for a non-blank item reference that is absent from the reloaded tree;
                // a blank reference never counts as missing.
                val missing = !(item.reference.isBlank() || tree.findNode(item.reference) != null)
                // The item is added directly if the replace failed or the fetched children lack
                // it.
                if (!success || missing) {
                    tree.addChild(parentId, item)
                }
            }
            else -> {
                // The item is still added when the fetch fails, so it appears in the tree.
                tree.addChild(parentId, item)
            }
        }
    }

    /**
     * Shows the popup anchored to the provided view.
     */
    fun show(
        anchor: View,
        currentParent: FolderTreeNode,
        currentLockedId: String?
    ) {
        // State is recorded before showing, so popup callbacks see the current parent and locked
        // id.
        parentFolder = currentParent
        lockedFolderId = currentLockedId
        anchorView = WeakReference(anchor)
        getPopup()
            .show(
                anchor,
                currentParent,
                currentLockedId
            )
    }
}
