package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.delay

/**
 * Inserta la carpeta creada, quita el nodo del padre si existe, muestra la confirmación
 * y vuelve a resaltar el ancla tras una breve espera.
 */
suspend fun FolderSelectorController.handleFolderCreated(
    tree: OverlayController,
    parentReference: String,
    createdFolder: Folder
) {
    insertFolder(tree, parentReference, createdFolder)

    if (tree.findNode(parentReference) != null) {
        tree.removeNode(parentReference)
    }

    // Stop if the fragment was detached, because getString needs a host.
    if (!fragment.isAdded) return

    fragment.view?.showSuccess(fragment.getString(R.string.folder_created_success))

    // Espera breve antes de volver a resaltar el ancla.
    delay(300L)

    // Check again after the delay: the anchor may be gone, or the fragment or button detached.
    val button = anchorRef?.get() ?: return
    if (!fragment.isAdded) return
    if (!button.isAttachedToWindow) return

    presenter().highlight(button, tree, highlightStyle)
}
