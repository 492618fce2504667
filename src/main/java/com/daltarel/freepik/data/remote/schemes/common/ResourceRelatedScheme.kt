/*
 * Groups a resource's related series entries, keywords and other resources. Every list is
 * nullable: serie and others default to null, while keywords has no default.
 */
package com.daltarel.freepik.data.remote.schemes.common

import com.daltarel.freepik.data.remote.schemes.resource.RelatedResourceScheme
import com.daltarel.freepik.data.remote.schemes.resource.SerieResourceScheme
import com.squareup.moshi.Json

data class ResourceRelatedScheme(
    @Json(name = "serie")
    val serieResources: List<SerieResourceScheme>? = null,
    @Json(name = "keywords")
    val keywords: List<KeywordScheme>?,
    @Json(name = "others")
    val others: List<RelatedResourceScheme>? = null
)
