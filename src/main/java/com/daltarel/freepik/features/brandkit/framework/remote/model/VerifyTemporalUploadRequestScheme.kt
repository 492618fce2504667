package com.daltarel.freepik.features.brandkit.framework.remote.model

import unnamed.ub7

/**
 * Only path is required. crc32c may be null, and final is escaped because it is a Kotlin modifier
 * keyword.
 */
data class VerifyTemporalUploadRequestScheme(
    @ub7(name = "path") val path: String,
    @ub7(name = "crc32c") val crc32c: String?,
    @ub7(name = "final") val `final`: Boolean,
)
