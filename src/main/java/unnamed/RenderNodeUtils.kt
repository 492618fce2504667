/*
 * Wraps RenderNode.discardDisplayList, releasing the node's recorded drawing commands.
 */
package unnamed

import android.graphics.RenderNode

fun RenderNode.clearDisplayList() {
    discardDisplayList()
}
