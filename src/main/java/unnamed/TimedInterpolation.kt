/*
 * Animation spec that moves a value from start to end over a whole number of seconds after a
 * whole-second delay, measuring time in microseconds and shaping progress with an Easing.
 * interpolate clamps time into the active window and blends start and end by the eased fraction.
 * getVelocity estimates speed from two interpolate calls one second apart.
 */
package unnamed

class TimedInterpolation(
    durationSeconds: Int,
    initialDelaySeconds: Int,
    private val interpolator: Easing
) : Animatable3 {

    /**
     * Seconds become microseconds, so 2 seconds is 2,000,000.
     */
    private val durationMicros: Long = durationSeconds.toLong() * 1_000_000L
    private val initialDelayMicros: Long = initialDelaySeconds.toLong() * 1_000_000L
    private val durationSeconds: Int = durationSeconds

    override fun getEndTime(start: Float, end: Float, startVelocity: Float): Long = durationMicros + initialDelayMicros

    override fun interpolate(time: Long, start: Float, end: Float, startVelocity: Float): Float {
        val adjustedTime = time - initialDelayMicros
        val playtimeMicros = if (adjustedTime < 0) 0L else adjustedTime
        val clampedPlaytime = if (playtimeMicros > durationMicros) durationMicros else playtimeMicros
        // A zero duration yields progress 1, jumping straight to end and avoiding a 0/0 division.
        val progressFraction = if (durationSeconds == 0) 1f else clampedPlaytime.toFloat() / durationMicros.toFloat()
        val easedProgress = interpolator.ease(progressFraction)
        // Linear blend: start 0, end 10 and eased progress 0.25 give 2.5.
        return end * easedProgress + (1f - easedProgress) * start
    }

    override fun getVelocity(playtimeMillis: Long, start: Float, end: Float, startVelocity: Float): Float {
        val adjustedPlaytime = playtimeMillis - initialDelayMicros
        val playtimeMicros = if (adjustedPlaytime < 0) 0L else adjustedPlaytime
        val clampedPlaytime = if (playtimeMicros > durationMicros) durationMicros else playtimeMicros

        // At or before the delay the caller's starting velocity is returned unchanged.
        if (clampedPlaytime == 0L) return startVelocity

        // Compares the value now with the value 1,000,000 units earlier and scales by 1000; linear
        // 0 to 10 over 10 seconds at 5,000,000 gives 5 and 4, so 1000.
        val previousValue = interpolate(clampedPlaytime - 1_000_000L, start, end, startVelocity)
        val currentValue = interpolate(clampedPlaytime, start, end, startVelocity)

        return (currentValue - previousValue) * 1000f
    }
}
