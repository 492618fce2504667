package unnamed

class TailModifierNode : Modifier2.AnimationListenerBase() {
    /**
     * Set by attach and detach, so callers can tell whether the node is attached.
     */
    var attached: Boolean = false

    override fun onAttach() {
        attached = true
    }

    override fun onDetach() {
        attached = false
    }

    override fun toString(): String = "<tail>"
}
