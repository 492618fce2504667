package com.daltarel.freepik.features.brandkit.framework.remote.model

import unnamed.ub7

/**
 * A missing exists key reads as false, so the file is treated as absent. integrity may be null.
 */
data class VerifyTemporalUploadResponseScheme(
    @ub7(name = "exists") val exists: Boolean = false,
    @ub7(name = "integrity") val integrity: String? = null,
)
