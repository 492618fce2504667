package com.daltarel.freepik.features.ctv.framework.remote.scheme

import unnamed.vx6

data class VideoEditModelsResponseScheme(
    @vx6(name = "data") val data: List<VideoEditModelScheme>?
)
