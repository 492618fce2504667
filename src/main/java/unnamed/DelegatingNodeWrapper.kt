package unnamed

/**
 * A node that registers [delegateNode] as its delegate while attached.
 */
class DelegatingNodeWrapper : BaseNode() {
    /**
     * The delegate that this [DelegatingNodeWrapper] forwards node calls to.
     */
    var delegateNode: LayoutChangeListener? = null

    /**
     * A delegate whose node is null is dropped too, because null is not false.
     */
    override fun onAttach() {
        // A delegate whose node is already attached is dropped instead of being registered.
        delegateNode = delegateNode
            ?.takeIf { it.node?.isAttached == false }
            ?.also { addDelegate(it) }
    }

    override fun onDetach() {
        // Runs only for a delegate kept by onAttach, since a dropped one was set to null.
        delegateNode?.let { removeDelegate(it) }
    }
}
