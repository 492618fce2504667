/*
 * Holds the response payload: two lists of styles plus a map of creations that are grouped per
 * style.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import com.squareup.moshi.Json

/**
 * The creations map keys are compared against each style's id written as a string.
 */
data class CommunityStylesDataScheme(
    @Json(name = "community") val community: List<CommunityStyleScheme>?,
    @Json(name = "freepik") val freepik: List<CommunityStyleScheme>?,
    @Json(name = "creations") val creations: Map<String, List<CreationScheme>>?
)
