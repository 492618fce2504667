/*
 * Moshi-mapped related content for a resource: series items, keywords and other resources, each an
 * optional list.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.daltarel.freepik.data.remote.freepik.resource.RelatedResourceScheme
import com.daltarel.freepik.data.remote.freepik.resource.SerieResourceScheme
import com.squareup.moshi.Json

data class ResourceRelatedScheme(

    @Json(name = "serie")
    val serieResources: List<SerieResourceScheme>? = null,

    @Json(name = "keywords")
    val keywords: List<KeywordScheme>?,

    @Json(name = "others")
    val others: List<RelatedResourceScheme>? = null,
) {

    companion object {

        /**
         * All three lists are empty rather than null, for use when no related data exists.
         */
        val empty = ResourceRelatedScheme(
            serieResources = emptyList(),
            keywords = emptyList(),
            others = emptyList(),
        )
    }


}
