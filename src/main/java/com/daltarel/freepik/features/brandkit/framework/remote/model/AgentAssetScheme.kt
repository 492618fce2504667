/*
 * Moshi model of an agent asset. Every field is nullable with a null default, so a missing JSON
 * key decodes to null instead of failing the parse.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json

data class AgentAssetScheme(
    @Json(name = "identifier")
    val identifier: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "mime_type")
    val mimeType: String? = null,

    @Json(name = "original_filename")
    val originalFilename: String? = null,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "thumb_url")
    val thumbUrl: String? = null,
)
