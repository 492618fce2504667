/*
 * Boolean flags from a collection's meta JSON block; CollectionDetailScheme reads owns from it.
 */
package com.daltarel.freepik.data.remote.users.collection

import com.squareup.moshi.Json

data class CollectionMetaScheme(
    @Json(name = "premium")
    val premium: Boolean,
    @Json(name = "free")
    val free: Boolean,
    @Json(name = "owns")
    val owns: Boolean
)
