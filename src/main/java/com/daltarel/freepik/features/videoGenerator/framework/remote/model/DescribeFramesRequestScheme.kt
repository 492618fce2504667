/*
 * Request body carrying the list of frame URLs to be described.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class DescribeFramesRequestScheme(
    val urls: List<String>
)
