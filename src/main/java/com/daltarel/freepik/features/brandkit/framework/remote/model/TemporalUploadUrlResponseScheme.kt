package com.daltarel.freepik.features.brandkit.framework.remote.model

import unnamed.ub7

/**
 * All fields are nullable with null defaults, so callers must check each before use.
 */
data class TemporalUploadUrlResponseScheme(
    @ub7(name = "upload_url") val uploadUrl: String? = null,
    @ub7(name = "read_url") val readUrl: String? = null,
    @ub7(name = "path") val path: String? = null,
    @ub7(name = "expires_at") val expiresAt: String? = null,
)
