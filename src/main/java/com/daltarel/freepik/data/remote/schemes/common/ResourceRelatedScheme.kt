package com.daltarel.freepik.data.remote.schemes.common

import com.daltarel.freepik.data.remote.schemes.resource.RelatedResourceScheme
import com.daltarel.freepik.data.remote.schemes.resource.SerieResourceScheme
import fk.j_2

/**
 * All three lists are nullable, but only keywords has no default, so it must be supplied.
 */
data class ResourceRelatedScheme(
    @j_2(name = "serie")
    val serieResources: List<SerieResourceScheme>? = null,
    @j_2(name = "keywords")
    val keywords: List<KeywordScheme>?,
    @j_2(name = "others")
    val others: List<RelatedResourceScheme>? = null
)
