package com.daltarel.freepik.data.remote.freepik.common

import unnamed.JsonFieldName

data class ImageInfoScheme(
    @JsonFieldName(name = "type")
    val type: String = "",
    @JsonFieldName(name = "orientation")
    val orientation: String = "",
    @JsonFieldName(name = "source")
    val source: ImageSourceScheme
) {
    companion object {
        /**
         * Only source has no default, so this instance must supply one.
         */
        val empty = ImageInfoScheme(source = ImageSourceScheme.empty)
    }
}
