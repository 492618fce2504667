/*
 * Groups prompt template schemes into two required lists, one for video and one for image.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class PromptTemplatesWrapperScheme(
    val video: List<PromptTemplateScheme>,
    val image: List<PromptTemplateScheme>
)
