/*
 * Frame description response; the text and the image list are each null when absent.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class DescribeFramesResponseScheme(
    val description: String? = null,
    val images: List<String>? = null
)
