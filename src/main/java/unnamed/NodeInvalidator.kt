/*
 * Holds two sets of pending node and layout changes, and schedules an invalidateNodes callback on
 * the compose view through a method reference.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

class NodeInvalidator(
    @JvmField
    val owner: ComposeNodeOwner,
    @JvmField
    val composeView: AndroidComposeView
) {

    @JvmField
    var invalidationScheduled: Boolean = false

    @JvmField
    val nodeChanges: MutableObjectSet<DialogHost> = ObjectSets.create()

    @JvmField
    val layoutChanges: MutableObjectSet<ErrorLogHolder> = ObjectSets.create()

    fun scheduleNodeInvalidation() {
        // The flag is set after scheduling, so repeated calls queue nothing more until something
        // clears it.
        if (!invalidationScheduled) {
            val reference = InvalidateNodesReference(
                0,
                this,
                NodeInvalidator::class.java,
                "invalidateNodes",
                "invalidateNodes()V",
                0
            )
            composeView.z(reference)
            invalidationScheduled = true
        }
    }
}
