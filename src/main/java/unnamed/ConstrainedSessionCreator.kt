/*
 * Passes every mapped surface to the camera handle to start the session. On success it returns the
 * surface map that SurfaceMaps.createValueMap builds from the surfaces and config. On failure it
 * logs, calls onError and returns Failure.
 */
package unnamed

import android.view.Surface

/**
 * Creates a constrained high speed capture session for the given output surfaces.
 */
public class ConstrainedSessionCreator(
    private val config: SessionSetup,
    surfaceMapper: SurfaceMapper,
) : SessionCreator {
    override fun createSession(
        session: CameraHandle,
        surfaceMap: Map<OutputKey, Surface>,
        callback: SessionCallback
    ): SessionCreator.Result {
        // The output keys are dropped here, and the surfaces go in the map's iteration order.
        val surfaces = surfaceMap.values.toList()
        val created = session.setCaptureRequests(surfaces, callback)
        if (!created) {
            io.sentry.android.core.d1.e(
                "CXCP",
                "Failed to create ConstrainedHighSpeedCaptureSession from $session for $callback!"
            )
            callback.onError()
            return SessionCreator.Result.Failure
        }

        val surfaceToStreamMap = SurfaceMaps.createValueMap(surfaceMap, config)
        // The first map of a successful result is always empty.
        return SessionCreator.Result.Success(emptyMap(), surfaceToStreamMap)
    }
}
