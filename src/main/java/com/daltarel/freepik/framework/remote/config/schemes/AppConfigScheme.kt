package com.daltarel.freepik.framework.remote.config.schemes

import com.squareup.moshi.Json

/**
 * Data class da configuração remota.
 * Estrutura: { "versions": [ { "version": "x.y.z", "version_code": N, "update_priority": P } ] }
 */
data class AppConfigScheme(
    @Json(name = "survey_score")
    val survey_score: Int? = 0,
    @Json(name = "review_score")
    val review_score: Int? = 0,
    @Json(name = "versions")
    val versions: List<AppVersionScheme>? = null,
) {
    companion object {
        /**
         * Gives the same values as the constructor defaults: both scores 0, and versions null
         * rather than an empty list.
         */
        fun empty(): AppConfigScheme =
            AppConfigScheme(
                survey_score = 0,
                review_score = 0,
                versions = null,
            )
    }
}
