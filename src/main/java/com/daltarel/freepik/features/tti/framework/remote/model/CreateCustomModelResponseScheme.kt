package com.daltarel.freepik.features.tti.framework.remote.model

import com.daltarel.freepik.features.lora.framework.remote.model.CustomModelScheme
import unnamed.JsonFieldName

data class CreateCustomModelResponseScheme(
    @JsonFieldName(name = "job_id")
    val jobId: String,

    @JsonFieldName(name = "custom_model")
    val customModel: CustomModelScheme
)
