/*
 * Pushes every value of a Float StateFlow into the owner's scaleFactor through a collector.
 * collectScaleFactor suspends for as long as collection runs, because collecting a StateFlow never
 * completes on its own.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ScaleFactorCollectorJob(
    private val durationScaleStateFlow: StateFlow<Float>,
    private val owner: MotionDurationScaleImpl
) {

    suspend fun collectScaleFactor() {
        durationScaleStateFlow.collect(DurationScaleEmitter(owner))
    }

    class DurationScaleEmitter(
        val owner: MotionDurationScaleImpl
    ) : FlowCollector<Float> {

        override suspend fun emit(value: Float) {
            owner.scaleFactor.update(value)
        }
    }
}
