package com.daltarel.freepik.features.create.framework.remote.models

import unnamed.vx6

/**
 * image holds the value named url. Both fields default to null.
 */
data class ImageSelectorScheme(
    @vx6(name = "key")
    val key: String? = null,
    @vx6(name = "url")
    val image: String? = null,
)
