package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.eqa

/**
 * Scheme for the job status polling response.
 */
data class ImageJobStatusResponseScheme(
    @eqa("status") val status: String,
    @eqa("data") val data: ImageJobStatusDataScheme?,
    @eqa("error") val error: String?
)
