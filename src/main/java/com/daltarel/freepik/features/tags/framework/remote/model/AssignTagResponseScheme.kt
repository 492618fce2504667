/*
 * Response to a tag assignment; added and removed each default to null when absent.
 */
package com.daltarel.freepik.features.tags.framework.remote.model

import com.squareup.moshi.Json

data class AssignTagResponseScheme(
    @Json(name = "added") val added: ProjectTagScheme? = null,
    @Json(name = "removed") val removed: ProjectTagScheme? = null,
)
