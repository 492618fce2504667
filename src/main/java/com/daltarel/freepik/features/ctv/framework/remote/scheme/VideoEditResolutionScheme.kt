package com.daltarel.freepik.features.ctv.framework.remote.scheme

import unnamed.vx6

/**
 * An entry missing either field is dropped from its model's resolutions.
 */
data class VideoEditResolutionScheme(
    @vx6(name = "resolution") val resolution: String?,
    @vx6(name = "creditsPerSecond") val creditsPerSecond: Int?
)
