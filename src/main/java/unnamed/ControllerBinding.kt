package unnamed

/**
 * Binds a state to a view, registering the view with the dispatcher, and detaches it again in
 * [reset].
 */
class ControllerBinding(
    val view: ControllerView,
    val provider: AppScope,
    val binder: EventDispatcher,
) : Resettable {

    var state: ControllerState? = null

    override fun bind(state: ControllerState?) {
        this.state = state

        // A null state is stored without touching the listener or the view.
        if (state != null) {
            // Removing first keeps repeated binds from registering the view twice.
            binder.removeListener(view)
            binder.addListener(view, provider.scopeCallback)
            view.applyState(state, false)
        }
    }

    override fun reset() {
        // The state field is left as it was.
        view.clear()
        binder.removeListener(view)
    }
}
