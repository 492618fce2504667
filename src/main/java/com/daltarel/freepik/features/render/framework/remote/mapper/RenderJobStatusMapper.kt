/*
 * Converts a remote render-job status payload into the domain RenderJobStatusResponse. map passes
 * the timestamps, duration and error through unchanged and converts status through
 * toCreationStatus. It maps the nested data only when that data is present, and the nested output
 * in turn. Private extension functions do the nested conversion. The class holds no state, so its
 * calls can be made in any order.
 */
package com.daltarel.freepik.features.render.framework.remote.mapper

import com.daltarel.freepik.features.render.framework.remote.model.RenderJobStatusDataScheme
import com.daltarel.freepik.features.render.framework.remote.model.RenderJobStatusResponseScheme
import com.daltarel.freepik.features.render.framework.remote.model.RenderOutputScheme
import unnamed.CreationStatus
import unnamed.RenderJobStatusData
import unnamed.RenderJobStatusResponse
import unnamed.RenderOutput
import unnamed.toCreationStatus

class RenderJobStatusMapper {

    /**
     * Null data in the scheme gives null data in the result, not an empty object.
     */
    fun map(scheme: RenderJobStatusResponseScheme): RenderJobStatusResponse = RenderJobStatusResponse(
        status = scheme.status.toCreationStatus(),
        data = scheme.data?.mapRenderJobStatusData(),
        createdAt = scheme.createdAt,
        startedAt = scheme.startedAt,
        finishedAt = scheme.finishedAt,
        duration = scheme.duration,
        error = scheme.error
    )

    // Falls back to the plain image URL when no render output is present
    private fun RenderJobStatusDataScheme.mapRenderJobStatusData(): RenderJobStatusData = RenderJobStatusData(
        nodeId = nodeId,
        taskType = taskType,
        output = output?.mapRenderOutput()
            ?: image?.let {
                // The built output always has type "image" and no creation id, sqid or render
                // time. Its NSFW flag comes from the data scheme. When both output and image are
                // null, output stays null.
                RenderOutput(
                    value = it,
                    type = "image",
                    creationId = null,
                    sqid = null,
                    renderTime = null,
                    isNsfw = isNsfw
                )
            },
        familyUuid = familyUuid,
        success = success
    )

    private fun RenderOutputScheme.mapRenderOutput(): RenderOutput = RenderOutput(
        value = value,
        type = type,
        creationId = creationId,
        sqid = sqid,
        renderTime = renderTime,
        isNsfw = isNsfw
    )
}
