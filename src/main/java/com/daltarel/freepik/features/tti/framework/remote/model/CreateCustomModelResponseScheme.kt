package com.daltarel.freepik.features.tti.framework.remote.model

import com.daltarel.freepik.features.lora.framework.remote.model.CustomModelScheme
import unnamed.JsonFieldName

data class CreateCustomModelResponseScheme(
    @field:JsonFieldName(name = "job_id")
    val jobId: String,

    @field:JsonFieldName(name = "custom_model")
    val customModel: CustomModelScheme
)
