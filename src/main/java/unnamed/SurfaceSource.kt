/*
 * Exposes a stream request, its output surfaces keyed by stream key, a readiness flag and a
 * timestamp.
 */
package unnamed

import android.view.Surface

public interface SurfaceSource : KeyedValues, Unwrappable {
    public val request: StreamRequest

    /** Surfaces keyed by [StreamKey]. */
    public val surfaces: Map<StreamKey, Surface>

    public val isReady: Boolean

    public val timestamp: Long
}
