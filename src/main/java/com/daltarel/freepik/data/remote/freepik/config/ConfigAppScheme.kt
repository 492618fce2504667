/*
 * Copies the parsed domain, path and API key onto a newly created AppConfig, which toConfigApp
 * returns. The fields stay private, so callers read the values from that result.
 */
package com.daltarel.freepik.data.remote.freepik.config

import com.squareup.moshi.Json
import config.AppConfig

data class ConfigAppScheme(
    @Json(name = "domain") private var domain: String,
    @Json(name = "path") private var path: String,
    @Json(name = "apiKey") private var apiKey: String,
){

    fun toConfigApp() = AppConfig().apply {
        this.domain = this@ConfigAppScheme.domain
        this.path = this@ConfigAppScheme.path
        this.apiKey = this@ConfigAppScheme.apiKey
    }

}
