/*
 * Returns the shared state to idle defaults: hidden and collapsed, all four control flags off, a
 * transparent tint, unit scale and zero offset.
 */
package unnamed

class ResetShareStateAction(private val shared: StateValue) : Function0<Unit> {
    override fun invoke() {
        shared.visible.value = false
        shared.setExpanded(false)
        val controls = shared.controls
        controls.showControls.value = false
        controls.showError.value = false
        controls.showOverlay.value = false
        controls.showIndicator.value = false
        shared.tint = ColorValue.Transparent
        shared.scaleX = 1f
        shared.scaleY = 1f
        // If a session is pending, its handle is filled with null and its state is set to 0. The
        // session reference itself stays in place.
        shared.pendingSession?.let {
            UiUtils.fillAll(null, it.handle)
            it.state = 0
        }
        shared.mode = StateDefaults.Idle
        shared.offset = 0L
    }
}
