/*
 * Original settings model; without @Json names, JSON keys must match the property names exactly,
 * and absent keys stay null.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

data class RetryOriginalSettingsScheme(
    val mode: String? = null,
    val sharpen: Any? = null,
    val smartGrain: Any? = null,
    val skinDetail: Any? = null,
    val optimizedFor: String? = null,
    val metadata: RetryOriginalSettingsMetadataScheme? = null
)
