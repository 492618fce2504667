/*
 * Inner settings payload; features stays null when the key is missing.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class EnterpriseSettingsDataScheme(
    @Json(name = "features") val features: EnterpriseFeaturesScheme? = null,
)
