package com.daltarel.freepik.data.remote.freepik.common

import unnamed.JsonFieldName

/**
 * Unlike WrapperScheme, meta stays a raw MetaScheme; both default to null.
 */
data class WrapperSimpleScheme<out A>(

    @JsonFieldName("data")
    val data: A? = null,

    @JsonFieldName("meta")
    val meta: MetaScheme? = null,

    )
