/*
 * Invalidates the layer of whatever coordinator it is handed, and does nothing else.
 */
package unnamed

class DrawModifierHost(val owner: UiUtils) : CoordinatorCallback {
    override fun onCoordinator(coordinator: LayoutCoordinator) {
        coordinator.invalidateLayer()
    }

}
