/*
 * Wraps a single image string as a request model.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class TemporalStorageRequestScheme(
    val image: String
)
