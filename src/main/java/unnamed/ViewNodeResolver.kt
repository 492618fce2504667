/*
 * Maps an Android View to a ViewNode, with ComposeViewCompositionFactory as the companion default.
 */
package unnamed

import android.view.View

interface ViewNodeResolver {
    fun resolveViewNode(view: View): ViewNode

    companion object DefaultHolder {
        val default = ComposeViewCompositionFactory()
    }
}
