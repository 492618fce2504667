package com.daltarel.freepik.data.remote.freepik.common

import unnamed.JsonFieldName

/**
 * Unlike WrapperScheme, meta stays a raw MetaScheme; both default to null.
 */
data class WrapperSimpleScheme<out A>(

    @field:JsonFieldName("data")
    val data: A? = null,

    @field:JsonFieldName("meta")
    val meta: MetaScheme? = null,

    )
