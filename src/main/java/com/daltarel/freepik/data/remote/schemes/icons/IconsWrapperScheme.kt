/*
 * Envelope for a list response: the icons under "data" plus paging metadata under "meta", both
 * optional.
 */
package com.daltarel.freepik.data.remote.schemes.icons

import com.daltarel.freepik.framework.remote.profile.schemes.MetaScheme
import com.squareup.moshi.Json

data class IconsWrapperScheme(
    @Json(name = "data")
    val data: List<IconScheme>? = null,

    @Json(name = "meta")
    val metaScheme: MetaScheme? = null
)
