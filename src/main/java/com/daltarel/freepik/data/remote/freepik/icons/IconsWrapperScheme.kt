package com.daltarel.freepik.data.remote.freepik.icons

import com.daltarel.freepik.data.remote.profile.schemes.MetaScheme
import unnamed.JsonFieldName

/**
 * Absent data or meta stays null. Nothing here substitutes an empty list.
 */
data class IconsWrapperScheme(
    @JsonFieldName("data") val data: List<IconScheme>? = null,
    @JsonFieldName("meta") val metaScheme: MetaScheme? = null
)
