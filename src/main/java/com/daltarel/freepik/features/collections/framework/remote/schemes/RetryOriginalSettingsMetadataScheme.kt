/*
 * Nested settings metadata; every field is nullable and stays null when its key is missing.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

data class RetryOriginalSettingsMetadataScheme(val version: String? = null, val sharpen: Any? = null, val smartGrain: Any? = null, val skinDetail: Any? = null, val optimizedFor: String? = null, val previous: Any? = null)
