/*
 * Maps a send-message response with all-optional fields to the domain SendMessageResponse,
 * converting the nested snapshot as well.
 */
package com.daltarel.freepik.features.agent.framework.remote

import unnamed.SendMessageResponse

data class SendMessageResponseScheme(
    val runId: String? = null,
    val streamUrl: String? = null,
    val sessionSnapshot: SessionSnapshotScheme? = null,
) {
    /**
     * A missing runId becomes an empty string, while streamUrl and the snapshot stay null when
     * absent.
     */
    fun toDomain(): SendMessageResponse =
        SendMessageResponse(
            runId = runId.orEmpty(),
            streamUrl = streamUrl,
            sessionSnapshot = sessionSnapshot?.toDomain(),
        )
}
