/*
 * Retrofit calls that fetch the help-center and legal menus, each localized by the lang query
 * parameter.
 */
package com.daltarel.freepik.features.agent.framework.remote

import retrofit2.http.GET
import retrofit2.http.Query

internal interface AgentGuideEndpoints {

    @GET("help-center/menu")
    suspend fun getHelpCenterMenu(@Query("lang") lang: String): HelpCenterMenuScheme

    @GET("legal/menu")
    suspend fun getLegalMenu(@Query("lang") lang: String): LegalMenuScheme
}
