/*
 * On each update, disables the binding's listener and deactivates its worker by passing false to
 * both.
 */
package unnamed

class ButtonStateUpdater(
    lifecycleOwner: LifecycleOwnerWrapper,
    val binding: CallbackHolder
) : StateUpdatable {
    override fun update() {
        binding.listener.setEnabled(false)
        binding.worker.setActive(false)
    }
}
