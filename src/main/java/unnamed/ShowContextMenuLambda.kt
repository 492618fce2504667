package unnamed

import android.os.Looper
import android.view.ActionMode

internal suspend fun AndroidTextContextMenuToolbarProvider.showTextContextMenu(dataProvider: AudioFileSource) {
    val receiver = AndroidTextContextMenuToolbarProvider.ShowResult()
    val showTextContextMenuWithToolbarProvider = AndroidTextContextMenuToolbarProvider.ToolbarMenuProvider(
        receiver,
        { createMenuItems(dataProvider) },
        { computeContentRect(dataProvider) },
        view,
    )

    val finalProvider =
        menuInterceptor?.invoke(showTextContextMenuWithToolbarProvider)
            ?: showTextContextMenuWithToolbarProvider
    // An action mode can only be started on the view's handler thread, so on any other thread the
    // start is posted instead.
    if (Looper.myLooper() == view.handler?.looper) {
        // If there is no action mode, there is no need to hide the toolbar.
        actionMode = view.startActionMode(ContextMenuCallback(finalProvider), ActionMode.TYPE_FLOATING)
            ?: return
    } else {
        // The runnable is kept in a field, so removeCallbacks below can cancel a posted
        // start that has not run yet.
        hideRunnable = Runnable {
            actionMode = view.startActionMode(ContextMenuCallback(finalProvider), ActionMode.TYPE_FLOATING)
        }
        view.post(hideRunnable!!)
    }

    // This suspends until the receiver completes, and the finally block tears the menu down even
    // on cancellation.
    try {
        receiver.await()
    } finally {
        hideController.hide()
        if (Looper.myLooper() == view.handler?.looper) {
            actionMode?.finish()
            actionMode = null
        } else {
            if (dismissRunnable == null) {
                dismissRunnable = Runnable {
                    if (actionMode != null) {
                        actionMode?.finish()
                    }
                    actionMode = null
                }
            }
            view.post(dismissRunnable!!)
        }
        hideRunnable?.let(view::removeCallbacks)
    }
}
