/*
 * Moshi JSON model holding optional original settings under the "originalSettings" key.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json

data class RetryInfoScheme(@Json(name = "originalSettings") val originalSettings: RetryOriginalSettingsScheme? = null)
