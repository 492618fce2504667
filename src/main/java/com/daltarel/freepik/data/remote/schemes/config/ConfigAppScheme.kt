/*
 * Moshi-parsed configuration record that toConfigApp converts to a ConfigApp.
 */
package com.daltarel.freepik.data.remote.schemes.config

import com.squareup.moshi.Json
import zd.ConfigApp

data class ConfigAppScheme(
    @Json(name = "domain") private var domain: String,
    @Json(name = "path") private var path: String,
    @Json(name = "apiKey") private var apiKey: String,
) {
    /**
     * The fields are private, so callers read them through this copy.
     */
    fun toConfigApp(): ConfigApp = ConfigApp(
        domain = domain,
        path = path,
        apiKey = apiKey,
    )
}
