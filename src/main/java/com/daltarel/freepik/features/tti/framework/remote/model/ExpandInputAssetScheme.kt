/*
 * Pairs an image string with a role string, both required and non-null.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class ExpandInputAssetScheme(
    val role: String,
    val image: String
)
