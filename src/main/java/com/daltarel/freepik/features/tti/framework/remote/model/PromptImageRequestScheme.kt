/*
 * Holds one required image string for a prompt image request.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class PromptImageRequestScheme(
    val image: String
)
