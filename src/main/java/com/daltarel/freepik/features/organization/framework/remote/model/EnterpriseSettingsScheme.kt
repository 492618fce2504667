/*
 * Outer envelope of enterprise settings, wrapping the payload under data.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class EnterpriseSettingsScheme(
    @Json(name = "data") val data: EnterpriseSettingsDataScheme? = null,
)
