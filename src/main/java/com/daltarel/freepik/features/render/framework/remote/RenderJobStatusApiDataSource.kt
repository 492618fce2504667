/*
 * Fetches a render job's status from the API and converts the reply into a
 * RenderJobStatusResponse. The status is mapped with toCreationStatus, and the timing fields and
 * error pass through unchanged. A creation in the reply becomes a single image RenderOutput;
 * without one, data is null.
 */
package com.daltarel.freepik.features.render.framework.remote

import unnamed.ApiError
import unnamed.FreepikApi
import unnamed.RenderJobStatusData
import unnamed.RenderJobStatusResponse
import unnamed.RenderOutput
import unnamed.ResultWrapper
import unnamed.toCreationStatus
import unnamed.tryCall

class RenderJobStatusApiDataSource(
    private val pikasoEndpoints : FreepikApi
) {

    suspend fun checkRenderJobStatus(jobId : String) : ResultWrapper<RenderJobStatusResponse> {
        // Both the request and the mapping run inside tryCall, which produces the ResultWrapper returned
        // here.
        return tryCall {
            val response = pikasoEndpoints.getJobStatus(
                id = jobId
            )

            // This is null when either data or its creation is missing, and the result's data is
            // then null.
            val creation = response.data?.creation

            RenderJobStatusResponse(
                status = response.status.toCreationStatus(),
                data = creation?.let { captured ->
                    RenderJobStatusData(
                        null,
                        null,
                        RenderOutput(
                            captured.url ?: captured.preview,
                            "image",
                            captured.id,
                            captured.identifier,
                            null,
                            captured.nsfw
                        ),
                        captured.metadata?.family,
                        true
                    )
                },
                createdAt = response.createdAt,
                startedAt = response.startedAt,
                finishedAt = response.finishedAt,
                duration = response.duration,
                error = response.error
            )
        }
    }

}
