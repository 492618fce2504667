/*
 * Holds a parsed icon listing, with the icons under "data" and metadata under "meta", each null
 * when absent.
 */
package com.daltarel.freepik.data.remote.freepik.icons

import com.daltarel.freepik.data.remote.profile.schemes.MetaScheme
import com.squareup.moshi.Json

data class IconsWrapperScheme(
    @Json(name = "data") val data: List<IconScheme>? = null,
    @Json(name = "meta") val metaScheme: MetaScheme? = null
)
