package unnamed

import android.view.View
import androidx.fragment.app.Fragment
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
    val lazyDependencies: Lazy<FolderLockDependencies> = lazy(DependenciesInitializer(this, 6))

    interface FolderLockDependencies {
        val useCase: PremiumUseCase
        val repository: RetryFetcher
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
            FolderPopupCallback(this, 20),
            FolderPopupListener(this),
            if (enabled) LockedFolderCallback(this, 23) else null
        )

        return createdPopup.also {
            popup = it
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
        val result = lazyDependencies.value.repository.getId(parentId)
        when (result) {
            is Result.Success -> {
                val success = tree.replaceChildren(parentId, result.value)
                // True only for a non-blank item id that is absent from the reloaded tree; a blank
                // id never counts as missing.
                val missing = !(item.id.isBlank() || tree.findNode(item.id) != null)
                // The item is added directly if the replace failed or the fetched children lack
                // it.
                if (!success || missing) {
                    tree.addChild(parentId, item)
                }
            }
            is Result.Failure -> {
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
