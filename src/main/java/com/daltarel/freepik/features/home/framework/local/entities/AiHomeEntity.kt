package com.daltarel.freepik.features.home.framework.local.entities

import unnamed.ToolSection

data class AiHomeEntity(
    val id: Long = 1L,

    /* Use Cases */
    val useCaseCategories: List<UseCaseCategoryEntity> = emptyList(),

    val timestamp: Long = System.currentTimeMillis()
) {
    /**
     * Only the categories carry over; id and timestamp are dropped.
     */
    fun toDomain() = ToolSection(
        useCasesCategories = useCaseCategories.map { it.toDomain() }
    )

    companion object {
        // id falls back to 1 and timestamp to the moment of conversion.
        fun fromDomain(toolSection: ToolSection): AiHomeEntity = AiHomeEntity(
            useCaseCategories = toolSection.useCasesCategories.map { UseCaseCategoryEntity.fromDomain(it) }
        )
    }
}
