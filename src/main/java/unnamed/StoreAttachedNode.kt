package unnamed

/**
 * This node stores the [NodeStore], used to access the [Registry].
 */
class StoreAttachedNode : AnimationListenerBase(), AttachListener {

    /**
     * Must be set before onAttach, or access throws UninitializedPropertyAccessException.
     */
    lateinit var store: NodeStore

    override fun onAttach() {
        super.onAttach()
        store.registry.register(this)
    }

    override fun onDetach() {
        store.registry.unregister(this)
        super.onDetach()
    }

}
