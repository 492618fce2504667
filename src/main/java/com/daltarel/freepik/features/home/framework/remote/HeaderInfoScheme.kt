/*
 * Maps a JSON header object; background and button text stay null when their keys are absent.
 */
package com.daltarel.freepik.features.home.framework.remote

import com.squareup.moshi.Json

data class HeaderInfoScheme(
    @Json(name = "background")
    val background: BackgroundScheme? = null,
    @Json(name = "buttonText")
    val buttonText: String? = null
)
