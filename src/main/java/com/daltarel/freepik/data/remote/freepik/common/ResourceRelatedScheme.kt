package com.daltarel.freepik.data.remote.freepik.common

import com.daltarel.freepik.data.remote.freepik.resource.RelatedResourceScheme
import com.daltarel.freepik.data.remote.freepik.resource.SerieResourceScheme
import unnamed.JsonFieldName

data class ResourceRelatedScheme(

    @JsonFieldName("serie")
    val serieResources: List<SerieResourceScheme>? = null,

    @JsonFieldName("keywords")
    val keywords: List<KeywordScheme>?,

    @JsonFieldName("others")
    val others: List<RelatedResourceScheme>? = null,
) {

    companion object {

        /**
         * All three lists are empty, not null; keywords has no default, so every construction must
         * pass it.
         */
        val empty = ResourceRelatedScheme(
            serieResources = emptyList(),
            keywords = emptyList(),
            others = emptyList(),
        )
    }


}
