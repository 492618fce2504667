/*
 * Tears down one of several UI hosts when disposed, and kind chooses the cast and the steps.
 * Dialogs and sheet dialogs are dismissed before their composition is disposed, and a popup drops
 * its composition, its lifecycle tag and its window view.
 */
package unnamed

import android.view.ActionMode
import com.daltarel.freepik.R

class SwitchDisposable(
    val target: Any?,
    val kind: Byte
) : Disposable {
    override fun dispose() {
        when (kind.toInt()) {
            0 -> {
                val dialog = target as ComposeDialog
                dialog.dismiss()
                dialog.composeView.disposeComposition()
            }
            1 -> {
                val popup = target as ComposePopupLayout
                popup.disposeComposition()
                popup.setTag(R.id.view_tree_lifecycle_owner, null)
                popup.windowManager.removeViewImmediate(popup)
            }
            2 -> {
                val toolbar = target as ActionModeTextToolbar
                val callback = toolbar.callback
                // The pending handle is disposed and the callback cleared before the action mode
                // finishes. The field is then set to null, so a second dispose skips finish.
                callback.pendingHandle?.dispose()
                callback.clear()
                val actionMode: ActionMode? = toolbar.actionMode
                actionMode?.finish()
                toolbar.actionMode = null
            }
            3 -> (target as ToolbarSession).release()
            4 -> {
                val dialog = target as ComposeSheetDialog
                dialog.dismiss()
                dialog.composeView.disposeComposition()
            }
            else -> {
                val node: TransitionNode = target as ChildTransitionNode
                node.release()
                node.scope.invalidate()
            }
        }
    }
}
