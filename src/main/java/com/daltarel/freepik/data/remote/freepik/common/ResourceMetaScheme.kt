package com.daltarel.freepik.data.remote.freepik.common

import unnamed.JsonFieldName

data class ResourceMetaScheme(
    @JsonFieldName(name = "published_at")
    val publishedDate: String = "",
    @JsonFieldName(name = "is_new")
    val isNew: Boolean = false
) {
    companion object {
        /**
         * Holds the defaults: an empty published date string and isNew false.
         */
        val empty = ResourceMetaScheme()
    }
}
