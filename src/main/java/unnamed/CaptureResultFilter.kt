package unnamed

import androidx.camera.core.impl.t

/**
 * This is a fun interface, so a lambda can be a filter, as NONE shows.
 */
public fun interface CaptureResultFilter {

    /**
     * Checks whether [captureResult] matches this filter.
     */
    public fun matches(captureResult: t): Boolean

    public companion object {
        /**
         * A [CaptureResultFilter] that never matches.
         */
        @JvmField
        public val NONE: CaptureResultFilter = CaptureResultFilter { false }
    }
}
