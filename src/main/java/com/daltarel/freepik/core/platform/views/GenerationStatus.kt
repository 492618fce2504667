package com.daltarel.freepik.core.platform.views

/**
 * Where a running generation stands: waiting in the queue, or generating. [resId] names an optional
 * secondary text (0 for none).
 */
sealed class GenerationStatus {
    abstract val resId: Int

    data class QueuedStatus(override val resId: Int) : GenerationStatus()

    /** [durationSeconds] is the expected length; [progress] the start time in ms (0 if unknown). */
    data class GeneratingStatus(
        @JvmField val durationSeconds: Long,
        @JvmField val progress: Long,
        override val resId: Int = 0
    ) : GenerationStatus()
}
