/*
 * Access flags from a collection's JSON meta; only owns is read, to decide isAllowed.
 */
package com.daltarel.freepik.data.remote.schemes.collection

import com.squareup.moshi.Json

data class CollectionMetaScheme(
    @Json(name = "premium") val premium: Boolean,
    @Json(name = "free") val free: Boolean,
    @Json(name = "owns") val owns: Boolean
)
