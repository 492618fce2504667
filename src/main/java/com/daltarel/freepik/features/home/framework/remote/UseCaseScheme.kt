package com.daltarel.freepik.features.home.framework.remote

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so a payload missing any key still builds and callers must handle
 * nulls. Key "heroInfo" fills headerInfo, and buttonAspectRatio is kept as an unparsed String.
 */
data class UseCaseScheme(

    @JsonFieldName(name = "id")
    val id: String? = null,

    @JsonFieldName(name = "title")
    val title: String? = null,

    @JsonFieldName(name = "subtitle")
    val subtitle: String? = null,

    @JsonFieldName(name = "description")
    val description: String? = null,

    @JsonFieldName(name = "inputType")
    val inputType: String? = null,

    @JsonFieldName(name = "isPremium")
    val isPremium: Boolean? = null,

    @JsonFieldName(name = "deepLink")
    val deepLink: String? = null,

    @JsonFieldName(name = "heroInfo")
    val headerInfo: HeaderInfoScheme? = null,

    @JsonFieldName(name = "background")
    val background: BackgroundScheme? = null,

    @JsonFieldName(name = "iconUrl")
    val iconUrl: String? = null,

    @JsonFieldName(name = "buttonAspectRatio")
    val buttonAspectRatio: String? = null,

    @JsonFieldName(name = "configParams")
    val configParams: ConfigParamsScheme? = null,

    @JsonFieldName(name = "fromVersion")
    val fromVersion: Int? = null,

    @JsonFieldName(name = "toVersion")
    val toVersion: Int? = null
)
