package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.JsonName

/**
 * JSON keys come from JsonName, so renaming a property keeps the wire format.
 */
data class SaveOriginalVideoProgressBody(
    @JsonName(name = "seconds") val seconds: Int,
    @JsonName(name = "durationSeconds") val durationSeconds: Int
)
