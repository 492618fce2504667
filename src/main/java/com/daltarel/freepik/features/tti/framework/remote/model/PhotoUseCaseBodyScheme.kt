/*
 * Wraps one required image string as the body for a photo use case.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class PhotoUseCaseBodyScheme(
    val image: String,
)
