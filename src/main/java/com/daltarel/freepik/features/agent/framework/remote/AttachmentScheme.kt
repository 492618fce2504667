package com.daltarel.freepik.features.agent.framework.remote

/**
 * One attachment: `kind`, `identifier` and `type` are required, the file name and URLs are optional.
 */
data class AttachmentScheme(
    val kind: String,
    val identifier: String,
    val type: String,
    val filename: String? = null,
    val url: String? = null,
    val thumbnailUrl: String? = null,
)
