/*
 * Generic JSON envelope pairing optional "data" with an optional "meta" holder.
 */
package com.daltarel.freepik.data.remote.users.common

import com.squareup.moshi.Json

data class WrapperScheme<A>(
    @Json(name = "data") val data: A? = null,
    @Json(name = "meta") val meta: MetaScheme? = null
)
