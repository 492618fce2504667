package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * All three keyframe slots default to null, so an absent key leaves that keyframe unset.
 */
data class AiFeatureV1KeyframesScheme(
    @JsonFieldName(name = "start")
    val start: AiFeatureV1KeyframeDetailScheme? = null,
    @JsonFieldName(name = "end")
    val end: AiFeatureV1KeyframeDetailScheme? = null,
    @JsonFieldName(name = "video")
    val video: AiFeatureV1KeyframeDetailScheme? = null,
)
