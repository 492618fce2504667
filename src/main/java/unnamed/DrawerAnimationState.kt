/*
 * Besides the enabled flag and change callback, keeps a mutable current entry, a spring offset
 * starting at 0, and listeners.
 */
package unnamed

/**
 * State of the drawer animation.
 */
class DrawerAnimationState(val enabled: Boolean, val onChange: () -> AnimationParams) {
    var current: TrackedEntry? = null
    val offset = InfinityConstants.floatSpring(initialValue = 0f)
    val listeners = ArrayList<Any>()
}
