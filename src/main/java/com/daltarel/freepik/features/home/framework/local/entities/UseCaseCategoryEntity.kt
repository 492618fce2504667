/*
 * Converts a SectionConfig and its nested list of use cases to and from a local entity. Each
 * element of the list is handed to the UseCaseEntity converters.
 */
package com.daltarel.freepik.features.home.framework.local.entities

import unnamed.SectionConfig

data class UseCaseCategoryEntity(
    val id: String,
    val name: String,
    val heightScale: Float,
    val buttonAspectRatio: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val useCases: List<UseCaseEntity>? = null
) {
    fun toDomain(): SectionConfig {
        return SectionConfig(
            id = id,
            name = name,
            heightScale = heightScale,
            buttonAspectRatio = buttonAspectRatio,
            description = description,
            icon = icon,
            useCases = useCases?.map { it.toDomain() }
        )
    }
        
    companion object {
        fun fromDomain(sectionConfig: SectionConfig): UseCaseCategoryEntity {
            return UseCaseCategoryEntity(
                id = sectionConfig.id ?: "",
                name = sectionConfig.name ?: "",
                heightScale = sectionConfig.heightScale,
                buttonAspectRatio = sectionConfig.buttonAspectRatio,
                description = sectionConfig.description,
                icon = sectionConfig.icon,
                useCases = sectionConfig.useCases?.map { UseCaseEntity.fromDomain(it) } ?: emptyList()
            )
        }
    }
}
