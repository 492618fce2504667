/*
 * Moshi-mapped holder for the optional "style" and "promptMode" JSON keys; an absent key leaves
 * its property null.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import android.annotation.SuppressLint
import com.squareup.moshi.Json

@SuppressLint("UnsafeOptInUsageError")
data class CreationExtraParametersScheme(
    @Json(name = "style")
    val style: String? = null,
    @Json(name = "promptMode")
    val promptMode: String? = null
)
