package com.daltarel.freepik.features.render.framework.remote.model

import unnamed.RenderCreationResult

object RenderResponseMapper {

    /**
     * Maps the API response to the domain result.
     *
     * The job id prefers [RenderCreationResponseScheme.creationId] and falls back to
     * [RenderCreationResponseScheme.trackedJobId] when no creation id is present.
     */
    fun toDomain(scheme: RenderCreationResponseScheme?): RenderCreationResult? {
        // A null scheme maps to null, not an empty result.
        return scheme?.let {
            // Only a null creationId falls back; a creationId of 0 is still used as "0".
            RenderCreationResult(
                trackedJobId = it.creationId?.toString() ?: it.trackedJobId,
                family = it.family
            )
        }
    }
}
