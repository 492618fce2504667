/*
 * While attached, this Compose modifier node registers itself with target's handlers when target
 * is an ActionRunner. Unregistering first keeps a reattach from adding it twice, and onDetach
 * removes it.
 */
package unnamed

import androidx.compose.ui.Modifier

class AttachObserver : Modifier.Node() {
    var target: ActionSource? = null

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        val w = target
        (w as? ActionRunner)?.handlers?.unregister(this)
        (w as? ActionRunner)?.handlers?.register(this)
        target = w
    }

    override fun onDetach() {
        (target as? ActionRunner)?.handlers?.unregister(this)
    }
}
