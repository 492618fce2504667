/*
 * Describes one use case as Moshi reads it from JSON; the "heroInfo" key fills headerInfo, while
 * the nested schemes hold header info, background and config parameters.
 */
package com.daltarel.freepik.features.home.framework.remote

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so callers must handle any missing value,
 * including the isPremium flag and both fromVersion and toVersion.
 */
data class UseCaseScheme(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "subtitle")
    val subtitle: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "inputType")
    val inputType: String? = null,

    @Json(name = "isPremium")
    val isPremium: Boolean? = null,

    @Json(name = "deepLink")
    val deepLink: String? = null,

    @Json(name = "heroInfo")
    val headerInfo: HeaderInfoScheme? = null,

    @Json(name = "background")
    val background: BackgroundScheme? = null,

    @Json(name = "iconUrl")
    val iconUrl: String? = null,

    @Json(name = "buttonAspectRatio")
    val buttonAspectRatio: String? = null,

    @Json(name = "configParams")
    val configParams: ConfigParamsScheme? = null,

    @Json(name = "fromVersion")
    val fromVersion: Int? = null,

    @Json(name = "toVersion")
    val toVersion: Int? = null
)
