/*
 * Wraps a single nullable url string, which defaults to null when unset.
 */
package com.daltarel.freepik.features.ai.framework.remote.schemes

data class UploadUrlScheme(

    val url: String? = null
)
