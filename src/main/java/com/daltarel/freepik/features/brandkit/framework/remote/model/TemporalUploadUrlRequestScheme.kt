package com.daltarel.freepik.features.brandkit.framework.remote.model

import unnamed.ub7

/**
 * Unlike the response models, mimeType is required and has no default.
 */
data class TemporalUploadUrlRequestScheme(
  @ub7(name = "mime_type") val mimeType: String,
)
