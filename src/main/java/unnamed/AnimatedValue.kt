/*
 * Holds the running state of one animated value: its observable value, velocity, frame time and
 * finish time. It also holds a running flag, which finish() clears before it calls onFinished.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class AnimatedValue<T, V : AnimationVector>(
    value: T,
    val converter: TwoWayConverter<T, V>,
    velocity: V,
    var lastFrameTime: Long,
    val initialValue: T,
    val delay: Long,
    val onFinished: () -> Unit
) {
    val valueState: MutableState<T> = mutableStateOf(value)
    /**
     * The velocity is round-tripped through the converter, so the stored vector is one built by
     * convertToVector, not the object passed in.
     */
    var velocity: V = converter.convertToVector(converter.convertFromVector(velocity))
    var finishedTimeNanos = Long.MIN_VALUE

    val isRunning = mutableStateOf(true)

    fun finish() {
        // The flag is cleared before the callback, so onFinished already sees the value as not
        // running.
        isRunning.value = false
        onFinished()
    }
}
