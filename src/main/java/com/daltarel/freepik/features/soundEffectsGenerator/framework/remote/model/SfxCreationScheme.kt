package com.daltarel.freepik.features.soundEffectsGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
data class SfxCreationScheme(
    @JsonFieldName(name = "id")
    val id: String? = null,

    @JsonFieldName(name = "status")
    val status: String? = null,

    @JsonFieldName(name = "family")
    val family: String? = null,

    @JsonFieldName(name = "tool")
    val tool: String? = null
)
