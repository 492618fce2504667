/*
 * Routes Android view drag events into a tree of drag-and-drop nodes rooted at rootNode. Each
 * DragEvent is wrapped in a DragAndDropEvent and dispatched by its action. On start, the event is
 * offered to the root and then to its subtree through DragStartVisitor, which records acceptance
 * in a shared BooleanRef, and every registered target is notified. Enter, move, exit, end and drop
 * go to the root node, and only the start and drop branches return a computed result. dragTargets
 * holds the targets of the current drag and is emptied when the drag ends.
 */
package unnamed

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Ref

class DragAndDropListener(startTransfer: AndroidComposeView.e) : View.OnDragListener, DragAndDropManager {
    /**
     * Membership is checked against dragTargets, so a node counts only while it is registered for
     * the current drag.
     */
    override fun containsNode(node: DragAndDropNode): Boolean = dragTargets.contains(node)

    val rootNode = DragAndDropNode(null)
    val dragTargets: CompactSet<DragAndDropTarget> = CompactSet(0)
    val dragCallback = DragAndDropElement(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val transferEvent = DragAndDropEvent(event, 13.toByte())
        return when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Offer the transfer to the root node and, unless it stops the traversal,
                // to its descendants.
                val accepted = Ref.BooleanRef()
                val visitor = DragStartVisitor(transferEvent, rootNode, accepted)
                // The subtree is visited only when the root's own visit returns ContinueTraversal;
                // any other action keeps the start event from reaching descendants.
                if (visitor.invoke(rootNode) == TraversalAction.ContinueTraversal) {
                    AppHelpers.visitSubtreeMatching(rootNode, visitor)
                }

                val isStarted = accepted.element
                // Tell every registered target that the drag has started.
                dragTargets.forEach {
                    it.onStarted(transferEvent)
                }
                // True tells the platform that this view wants the rest of the drag's events; it
                // is true only if some visited node set the shared flag.
                isStarted
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.onEntered(transferEvent)
                false
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                // End the drag and forget the targets that took part in it.
                rootNode.onEnded(transferEvent)
                dragTargets.clear()
                false
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.onMoved(transferEvent)
                false
            }

            DragEvent.ACTION_DROP -> {
                // The drop result comes from the root node, so it decides whether the drop counts
                // as handled.
                rootNode.onDrop(transferEvent)
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.onExited(transferEvent)
                false
            }

            else -> false
        }
    }
}
