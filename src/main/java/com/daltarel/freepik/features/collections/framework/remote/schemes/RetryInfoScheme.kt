package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * originalSettings is nullable with a null default, so callers must handle its absence.
 */
data class RetryInfoScheme(@JsonFieldName(name = "originalSettings") val originalSettings: RetryOriginalSettingsScheme? = null)
