/*
 * Lighter envelope of typed data and a meta block, both null when absent.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json

data class WrapperSimpleScheme<out A>(

    @Json(name = "data")
    val data: A? = null,

    @Json(name = "meta")
    val meta: MetaScheme? = null,

    )
