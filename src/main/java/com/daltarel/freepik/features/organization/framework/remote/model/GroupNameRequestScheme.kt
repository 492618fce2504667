/*
 * Request body with a group name; unlike the response models, name is required and non-null.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class GroupNameRequestScheme(
    @Json(name = "name") val name: String,
)
