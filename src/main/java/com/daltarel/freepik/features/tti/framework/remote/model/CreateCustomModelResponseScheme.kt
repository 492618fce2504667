/*
 * Holds a job id and a CustomModelScheme, with @Json letting Moshi read the job_id and
 * custom_model keys.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.daltarel.freepik.features.lora.framework.remote.model.CustomModelScheme
import com.squareup.moshi.Json

data class CreateCustomModelResponseScheme(
    @Json(name = "job_id")
    val jobId: String,

    @Json(name = "custom_model")
    val customModel: CustomModelScheme
)
