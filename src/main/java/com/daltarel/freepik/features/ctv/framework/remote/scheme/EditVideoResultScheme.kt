package com.daltarel.freepik.features.ctv.framework.remote.scheme

import unnamed.VideoEditorResult

/**
 * Null when creation or both ids are missing; null family becomes empty.
 */
fun EditVideoResponseScheme.toDomain(): VideoEditorResult? {
    val data = creation ?: return null
    // Falls back to the numeric id when no tracked job id is present.
    val jobId = data.trackedJobId ?: data.id?.toString() ?: return null
    return VideoEditorResult(
        trackedJobId = jobId,
        family = data.family.orEmpty()
    )
}
