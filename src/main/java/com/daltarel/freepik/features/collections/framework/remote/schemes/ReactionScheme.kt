package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * Both fields are nullable, so a reaction missing either key still decodes.
 */
data class ReactionScheme(
    @JsonFieldName(name = "reaction") val reaction: String? = null,
    @JsonFieldName(name = "userId") val userId: String? = null
)
