/*
 * Callback that turns clipping on for the event only when disableClip is false and isEnabled()
 * returns true; isEnabled is not called at all when disableClip is set.
 */
package unnamed

class ClipToggleAction(
    private val isEnabled: () -> Boolean,
    private val disableClip: Boolean
) : (UiEvent2) -> Unit {
    override fun invoke(
        instance: UiEvent2
    ) {
        instance.setClipEnabled(
            !disableClip && isEnabled()
        )
    }
}
