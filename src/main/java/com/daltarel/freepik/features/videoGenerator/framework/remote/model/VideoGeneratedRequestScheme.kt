/*
 * Request body that pairs an optional family with a required list of clips.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class VideoGeneratedRequestScheme(val family: String?, val clips: List<ClipScheme>)
