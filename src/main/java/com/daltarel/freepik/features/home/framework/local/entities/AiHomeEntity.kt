/*
 * Converts the AI home state to a stored form and back, keeping only the use-case categories.
 */
package com.daltarel.freepik.features.home.framework.local.entities

import unnamed.AiHomeState

data class AiHomeEntity(
    val id: Long = 1L,

    /* Use Cases */
    val useCaseCategories: List<UseCaseCategoryEntity> = emptyList(),

    val timestamp: Long = System.currentTimeMillis()
) {
    fun toDomain() = AiHomeState(
        useCasesCategories = useCaseCategories.map { it.toDomain() }
    )

    companion object {
        fun fromDomain(toolSection: AiHomeState): AiHomeEntity = AiHomeEntity(
            useCaseCategories = toolSection.useCasesCategories.map { UseCaseCategoryEntity.fromDomain(it) }
        )
    }
}
