package com.daltarel.freepik.data.remote.schemes.common

import fk.j_2

/**
 * Both fields have defaults: an empty publishedDate and isNew false.
 */
data class ResourceMetaScheme(
    @j_2(name = "published_at")
    val publishedDate: String = "",
    @j_2(name = "is_new")
    val isNew: Boolean = false
)
