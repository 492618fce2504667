/*
 * Runs a decay animation over any type T by converting it to an animation vector and evaluating
 * each dimension on its own with the spline fling estimator. The constructor fixes the target, the
 * duration and a clamped end velocity. Before isFinishedFromNanoTime reports the end, the value
 * and velocity are computed for the play time; after it, the fixed targetValue and endVelocity are
 * returned. The scratch velocity and value vectors live on the vectorized spec, so calls that
 * share that spec reuse them.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

@Suppress("UNCHECKED_CAST")
class VectorizedAnimation<T, V : AnimationVector>(
  decaySpec: ValueProvider6<T>,
  override val typeConverter: TypeConverter<T, V>,
  val initialValue: T,
  initialVelocity: V,
) : ValueAnimation<T, V> {

  private val animationState: VectorDecaySpec = decaySpec.vectorize()
  val initialValueVector: V = typeConverter.toVector(initialValue)
  val initialVelocityVector: V = copyVector(initialVelocity)

  override val targetValue: T =
    typeConverter.fromVector(animationState.targetValue(initialValueVector, initialVelocity) as V)

  override val durationNanos: Long
  val endVelocity: V

  init {
    // The shared velocity vector is created on first use.
    val velocityVector = animationState.velocityVector
      ?: initialValueVector.newVector().also { animationState.velocityVector = it }
    // Starts at zero, so a zero-size vector gives a duration of zero.
    var maxDurationNanos = 0L
    for (index in 0 until velocityVector.size()) {
      val velocity = initialVelocity.get(index)
      // Each dimension lasts exp(deceleration / (decelerationRate − 1)) seconds, truncated to
      // whole milliseconds. The slowest dimension sets durationNanos.
      val durationMillis = (Math.exp(
        animationState.floatDecaySpec.flingEstimator.splineDeceleration(velocity) / (decelerationRate - 1.0)
      ) * 1000.0).toLong()
      maxDurationNanos = maxOf(maxDurationNanos, durationMillis * 1_000_000L)
    }
    durationNanos = maxDurationNanos

    endVelocity = copyVector(
      animationState.velocityFromNanos(durationNanos, initialValueVector, initialVelocity)
    ) as V
    // Clamps each component into ±absVelocityThreshold; for example, a threshold of 0.1 turns −3
    // into −0.1.
    for (index in 0 until endVelocity.size()) {
      endVelocity.set(
        endVelocity.get(index).coerceIn(-animationState.absVelocityThreshold, animationState.absVelocityThreshold),
        index,
      )
    }
  }

  override val isInfinite: Boolean
    get() = false

  override fun velocityVectorFromNanos(playTimeNanos: Long): V =
    if (!isFinishedFromNanoTime(playTimeNanos)) {
      animationState.velocityFromNanos(playTimeNanos, initialValueVector, initialVelocityVector) as V
    } else {
      endVelocity
    }

  override fun valueFromNanos(playTimeNanos: Long): T =
    if (!isFinishedFromNanoTime(playTimeNanos)) {
      // The shared value vector is created on first use.
      val valueVector = animationState.valueVector
        ?: initialValueVector.newVector().also { animationState.valueVector = it }
      for (index in 0 until valueVector.size()) {
        val start = initialValueVector.get(index)
        val velocity = initialVelocityVector.get(index)
        val playTimeMillis = playTimeNanos / 1_000_000L
        val fling = animationState.floatDecaySpec.flingEstimator.fling(velocity)
        val flingDuration = fling.duration
        // Progress is elapsed milliseconds over the fling's duration; for example, 150 ms into a
        // 300 ms fling gives 0.5. A zero-length fling counts as complete.
        val progress = if (flingDuration > 0L) playTimeMillis.toFloat() / flingDuration else 1.0f
        // The position is the start plus the signed fling distance scaled by the spline's distance
        // fraction at that progress.
        valueVector.set(
          Math.signum(fling.initialVelocity) * fling.distance *
            SplineCurve.decelerationAt(progress).distanceFraction + start,
          index,
        )
      }
      typeConverter.fromVector(valueVector as V)
    } else {
      targetValue
    }
}
