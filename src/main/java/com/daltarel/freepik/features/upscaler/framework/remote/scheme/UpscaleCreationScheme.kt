package com.daltarel.freepik.features.upscaler.framework.remote.scheme

import unnamed.vx6

/**
 * Every field defaults to null; callers must null-check each, including those nested in metadata.
 */
data class UpscaleCreationScheme(
    @vx6(name = "id") val id: Long? = null,
    @vx6(name = "identifier") val identifier: String? = null,
    @vx6(name = "status") val status: String? = null,
    @vx6(name = "url") val url: String? = null,
    @vx6(name = "preview") val preview: String? = null,
    @vx6(name = "large_preview") val largePreview: String? = null,
    @vx6(name = "metadata") val metadata: UpscaleCreationMetadataScheme? = null,
    @vx6(name = "job") val job: String? = null,
)
