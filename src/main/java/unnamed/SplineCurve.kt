/*
 * Animates between keyframe vectors whose times, in milliseconds, are listed in pts and whose
 * values and easings are in map. getValue finds the segment for the play time and either eases
 * linearly between the neighbouring keyframe vectors or, when spline is not EMPTY_SPLINE,
 * evaluates the arc spline per pair of dimensions. getVelocity reuses the same lookup, or takes a
 * one-millisecond finite difference of getValue. prepare allocates the scratch vectors on first
 * use and rebuilds the spline only when start or end changed.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min
import androidx.compose.animation.core.AnimationVector

/**
 * Keyframe-based spec that interpolates between keyframe vectors, either with the
 * per-keyframe easing or along the arc spline built in [prepare].
 */
class SplineCurve<V: AnimationVector>(
    keys: IntArrayList,
    map: IntObjectMap<VectorizedKeyframeSpecElementInfo<V>>,
    count: Int,
    easing: Easing,
): DelayedDurationSpec<V> {

    /**
     * Easing used for any segment whose starting keyframe has no entry or no easing of its own.
     */
    val def = easing
    /**
     * Keyframe times in milliseconds. They must be sorted ascending, because binarySearch depends
     * on it.
     */
    val pts = keys
    val map = map
    /**
     * Scratch vector returned by getValue. Every call overwrites the same instance, so callers
     * must copy it before calling again.
     */
    var start: V? = null
    /**
     * Scratch vector returned by getVelocity, reused in the same way as start.
     */
    var end: V? = null
    /**
     * Last start and end used to build the spline. They are compared with equals to skip a
     * rebuild.
     */
    var lastInput: V? = null
    var lastPoint: V? = null
    var flags: IntArray = SplineUtil.EMPTY_INTS
    /**
     * Key times in seconds, so a key at 500 ms becomes 0.5.
     */
    var normalized: FloatArray = SplineUtil.EMPTY_FLOATS
    var arcTable: FloatArray = SplineUtil.EMPTY_FLOATS
    /**
     * Per-dimension value buffer for the spline path. arcTable is the matching buffer for
     * velocity.
     */
    var tmpOutputY: FloatArray = SplineUtil.EMPTY_FLOATS
    var spline: SplineData = SplineUtil.EMPTY_SPLINE
    /**
     * Stored as a Short, so larger counts wrap; durationMillis and the end-key checks use [total].
     */
    val length: Short = count.toShort()
    private val total: Int = count

    /**
     * Converts a play time in ms inside segment i into either the eased fraction of that segment
     * (useOffset) or an eased time in seconds. For keys [0, 400, 1000], i = 1 and p2 = 700, the
     * raw fraction is 300 / 600 = 0.5. With linear easing it returns 0.5, or (400 + 600 * 0.5) /
     * 1000 = 0.7 seconds.
     */
    fun progressAt(
        i: Int,
        p2: Int,
        useOffset: Boolean
    ): Float {
        val pts = pts
        if (i >= pts.size - 1)
            // Past the last segment there is no easing, so the time is only converted to seconds.
            return p2.toFloat() / 1000.0f
        val s = pts.get(i)
        val e = pts.get(i + 1)
        // At the exact start key this returns the key's time in seconds even when useOffset is
        // true.
        if (p2 == s)
            return s.toFloat() / 1000.0f
        val nEaseLen = e - s
        val ei = map.get(s)
        val easing = ei?.easing ?: def
        val progress = easing.transform((p2 - s).toFloat() / nEaseLen.toFloat())
        return if (useOffset)
            progress
        else
            (s + nEaseLen * progress) / 1000.0f
    }

    override fun durationMillis(): Int = total
    override fun delayMillis(): Int = 0

    fun prepare(start: V, end: V, outVector: V) {
        val wantSpline = spline !== SplineUtil.EMPTY_SPLINE
        val pts = pts
        val map = map
        // Allocation happens only on the first call. Later calls keep the vectors and arrays sized
        // from the first start and pts.
        if (this.start == null) {
            this.start = start.newVector()
            this.end = outVector.newVector()
            normalized = FloatArray(pts.size) { i -> pts.get(i) / 1000.0f }
            flags = IntArray(pts.size) { i ->
                val ei = map.get(pts.get(i)) ?: return@IntArray 0
                0
            }
        }
        if (!wantSpline)
            return
        // Skips the rebuild when called again with equal start and end.
        if (spline !== SplineUtil.EMPTY_SPLINE && lastInput == start && lastPoint == end)
            return
        this.lastInput = start
        this.lastPoint = end
        // Rounds an odd dimension count up to even because arcs are filled in x/y pairs: size 3
        // gives 4, size 2 stays 2.
        val dim = start.size % 2 + start.size
        tmpOutputY = FloatArray(dim)
        arcTable = FloatArray(dim)
        // Builds one value array per key. A key at 0 or at total with no entry takes start or end,
        // and every other key must have an entry or the non-null assertion throws.
        val ptrs = Array(pts.size) { i ->
            val key = pts.get(i)
            val ei = map.get(key)
            when {
                key == 0 && ei == null -> FloatArray(dim) { j -> start.get(j) }
                key == total && ei == null -> FloatArray(dim) { j -> end.get(j) }
                else -> {
                    val vecEi = ei!!.vectorValue
                    FloatArray(dim) { j -> vecEi[j] }
                }
            }
        }
        spline = SplineData(flags, normalized, ptrs)
    }

    override fun getValue(playTimeNanos: Long, start: V, end: V, outVector: V): V {
        // Play time is cut from nanoseconds to whole milliseconds before SplineUtil.segmentIndex
        // maps it.
        val ptTime = SplineUtil.segmentIndex(this, playTimeNanos / 1_000_000L).toInt()
        val ei = map.get(ptTime)
        // A play time that lands exactly on a keyframe returns that keyframe's stored vector
        // itself, not result.
        if (ei != null) {
            return ei.vectorValue
        }
        // Times at or past the duration return end, and times at or before zero return start, with
        // no interpolation.
        if (ptTime >= total)
            return end
        if (ptTime <= 0)
            return start
        prepare(start, end, outVector)
        val result = this.start!!
        val outValues = tmpOutputY
        val spline = spline
        if (spline !== SplineUtil.EMPTY_SPLINE) {
            var idx: Int
            run loop@{
                idx = pts.binarySearch(ptTime)
            }
            // binarySearch returns -(insertion + 1) on a miss, and this turns it into the index of
            // the key on the left. For keys [0, 400, 1000] and 700 it returns -3, so idx = -(-3 +
            // 2) = 1.
            if (idx < -1) {
                idx += 2
                idx = -idx
            }
            val norm = progressAt(idx, ptTime, false)
            val leftX = norm < spline.segments[0][0].startTime
            val rightX = norm > spline.segments[spline.segments.size - 1][0].endTime
            // Outside the spline's time range, the nearest boundary arc is extended linearly from
            // its edge.
            if (leftX || rightX) {
                // Outside the spline: extend the boundary arc of the nearest end linearly.
                val axis = if (rightX) spline.segments.size - 1 else 0
                val originX = if (rightX) spline.segments[axis][0].endTime else spline.segments[axis][0].startTime
                val dt = norm - originX
                var dim = 0
                var ai = 0
                // Each arc fills two output dimensions, so the loop moves by pairs and stops
                // before a lone last slot.
                while (dim < outValues.size - 1) {
                    val seg = spline.segments[axis]
                    val split = seg[ai]
                    val slopeY = split.offsetY
                    val slopeX = split.offsetX
                    if (split.isLinear) {
                        val st = split.startTime
                        val invDur = split.invDuration
                        outValues[dim] = slopeX * dt +
                                CompatCallbacks.scaleOffset(split.controlX, split.startX, (originX - st) * invDur, split.startX)
                        outValues[dim + 1] = slopeY * dt +
                                CompatCallbacks.scaleOffset(split.controlY, split.startY, (originX - st) * invDur, split.startY)
                    } else {
                        split.setTime(originX)
                        val derX = split.offsetX + split.slopeX * split.scaleX
                        val derY = split.offsetY + split.slopeY * split.scaleY
                        outValues[dim] = derX + split.derivativeX() * dt
                        outValues[dim + 1] = derY + split.derivativeY() * dt
                    }
                    dim += 2
                    ai++
                }
            } else {
                // Uses the first segment whose arc ends at or after norm, then stops the search.
                var found = false
                for (j in spline.segments.indices) {
                    var dim = 0
                    var si = 0
                    while (dim < outValues.size - 1) {
                        val seg = spline.segments[j]
                        val split = seg[si]
                        if (norm <= split.endTime) {
                            if (split.isLinear) {
                                val st = split.startTime
                                val invDur = split.invDuration
                                outValues[dim] =
                                    CompatCallbacks.scaleOffset(split.controlX, split.startX, (norm - st) * invDur, split.startX)
                                outValues[dim + 1] =
                                    CompatCallbacks.scaleOffset(split.controlY, split.startY, (norm - st) * invDur, split.startY)
                            } else {
                                split.setTime(norm)
                                outValues[dim] = split.offsetX + split.slopeX * split.scaleX
                                outValues[dim + 1] = split.offsetY + split.slopeY * split.scaleY
                            }
                            found = true
                        }
                        dim += 2
                        si++
                    }
                    if (found)
                        break
                }
            }
            // Copies into the reused result vector, so the value is only valid until the next
            // call.
            for (k in outValues.indices) {
                result[k] = outValues[k]
            }
        } else {
            // returns index such that keys.get(idx) == ptTime, or
            // -(idx+1) to indicate that ptTime sits between idx and idx + 1.
            var idx: Int
            run loop@{
                idx = pts.binarySearch(ptTime)
            }
            if (idx < -1) {
                idx += 2
                idx = -idx
            }
            val progress = progressAt(idx, ptTime, true)
            // A neighbour key with no entry, which can only be key 0 or the end key, falls back to
            // start or end.
            val startKeyValue = map.get(pts.get(idx))?.vectorValue ?: start
            val endKeyValue = map.get(pts.get(idx + 1))?.vectorValue ?: end
            for (i in 0 until result.size) {
                val startValue = startKeyValue[i]
                val endValue = endKeyValue[i]
                // Linear blend by the eased fraction: with start 10, end 20 and progress 0.25 the
                // result is 12.5.
                val outValue = endValue * progress + (1.0f - progress) * startValue
                result[i] = outValue
            }
        }
        return result
    }

    override fun getVelocity(playTimeNanos: Long, start: V, end: V, outVector: V): V {
        // Despite the name this is the mapped play time in ms. A negative value returns outVector
        // untouched.
        val numKeyframes = SplineUtil.segmentIndex(this, playTimeNanos / 1_000_000L)
        if (numKeyframes < 0) {
            return outVector
        }
        prepare(start, end, outVector)
        val norm = this.end!!
        val spline = spline
        if (spline !== SplineUtil.EMPTY_SPLINE) {
            var idx: Int
            run loop@{
                idx = pts.binarySearch(numKeyframes.toInt())
            }
            if (idx < -1) {
                idx += 2
                idx = -idx
            }
            var norm2 = progressAt(idx, numKeyframes.toInt(), false)
            val outValues = arcTable
            val startX = spline.segments[0][0].startTime
            val endX = spline.segments[spline.segments.size - 1][0].endTime
            // Clamping keeps the velocity at the boundary arc's value instead of extrapolating
            // past the ends.
            norm2 = max(norm2, startX)
            norm2 = min(norm2, endX)
            var found = false
            for (i in spline.segments.indices) {
                var dim = 0
                var si = 0
                while (dim < outValues.size - 1) {
                    val seg = spline.segments[i]
                    val split = seg[si]
                    if (norm2 <= split.endTime) {
                        if (split.isLinear) {
                            // A linear arc has a constant slope, stored in offsetX and offsetY.
                            outValues[dim] = split.offsetX
                            outValues[dim + 1] = split.offsetY
                        } else {
                            split.setTime(norm2)
                            outValues[dim] = split.derivativeX()
                            outValues[dim + 1] = split.derivativeY()
                        }
                        found = true
                    }
                    dim += 2
                    si++
                }
                if (found)
                    break
            }
            for (i in outValues.indices) {
                norm[i] = outValues[i]
            }
        } else {
            // getValue may return the shared start vector, so the earlier sample is copied out
            // before the second call overwrites it.
            val theQuo = getValue((numKeyframes - 1) * 1_000_000L, start, end, outVector)
            for (i in 0 until theQuo.size) {
                norm[i] = theQuo[i]
            }
            val computed = getValue(numKeyframes * 1_000_000L, start, end, outVector)
            for (i in 0 until theQuo.size) {
                // Difference over 1 ms scaled to per second: values 0.300 then 0.302 give 0.002 *
                // 1000 = 2.
                norm[i] = (computed[i] - norm[i]) * 1000.0f
            }
        }
        return norm
    }
}
