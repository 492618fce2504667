package com.daltarel.freepik.features.agent.framework.remote

import unnamed.ci5
import unnamed.y4a

/**
 * Both menus are requested per language through the `lang` query parameter.
 */
internal interface AgentGuideEndpoints {

    @ci5("help-center/menu")
    suspend fun getHelpCenterMenu(@y4a("lang") lang: String): HelpCenterMenuScheme

    @ci5("legal/menu")
    suspend fun getLegalMenu(@y4a("lang") lang: String): LegalMenuScheme
}
