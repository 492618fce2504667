package com.daltarel.freepik.data.remote.schemes.common

import fk.j_2

data class ImageInfoScheme(
    @j_2(name = "type")
    val type: String = "",

    @j_2(name = "orientation")
    val orientation: String = "",

    @j_2(name = "source")
    val source: ImageSourceScheme
) {
    companion object {
        /**
         * All fields take their defaults: empty strings and ImageSourceScheme.empty.
         */
        val empty = ImageInfoScheme(
            source = ImageSourceScheme.empty
        )
    }
}
