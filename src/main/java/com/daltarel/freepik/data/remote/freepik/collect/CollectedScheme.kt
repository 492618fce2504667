package com.daltarel.freepik.data.remote.freepik.collect

import unnamed.JsonFieldName

/**
 * Ids listed under the JSON key attached; null when the key is absent.
 */
data class CollectedScheme(
    @JsonFieldName(name = "attached") val resources: List<Int>? = null,
)
