package com.daltarel.freepik.features.community.framework.remote.model

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import unnamed.JsonFieldName

/**
 * Creations are keyed by a style's id as a string, e.g. "42", not by its identifier.
 */
data class CommunityStylesDataScheme(
    @JsonFieldName(name = "community") val community: List<CommunityStyleScheme>?,
    @JsonFieldName(name = "freepik") val freepik: List<CommunityStyleScheme>?,
    @JsonFieldName(name = "creations") val creations: Map<String, List<CreationScheme>>?
)
