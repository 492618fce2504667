package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonFieldName

/**
 * Single-field body that sends only the enabled flag under "enabled".
 */
data class UnlimitedModeUpdateScheme(
    @JsonFieldName(name = "enabled")
    val enabled: Boolean
)
