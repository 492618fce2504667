package unnamed

import androidx.camera.core.impl.DeferrableSurface

import java.util.ArrayList

/**
 * Waits for the surfaces of all [deferrableSurfaces] together; a failing surface
 * does not fail the whole list.
 */
internal fun getSurfacesBlock(
    deferrableSurfaces: List<DeferrableSurface>
): suspend LaunchScope.() -> Any? = {
    awaitFuture(
        CombinedFuture(
            ArrayList(deferrableSurfaces.map { surface -> FutureWrappers.protect(surface.c()) }),
            false,
            DirectExecutors.direct()
        )
    )
}
