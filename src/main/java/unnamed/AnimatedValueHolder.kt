package unnamed

/**
 * Holds a value together with its animation.
 *
 * @property value The current value.
 * @property animation The current animation.
 */
class AnimatedValueHolder<T, V : b20>(
    @JvmField val value: Float?,
    @JvmField val animation: v10<T, V>
)
