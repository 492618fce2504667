package com.daltarel.freepik.features.home.framework.local.entities

import unnamed.UseCase

/**
 * Fields with default values can be left out when constructing an entity; configParams and
 * fromVersion have no default and must always be supplied.
 */
data class UseCaseEntity(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val description: String,
    val inputType: String,
    val isPremium: Boolean,
    val deepLink: String,
    val headerInfo: HeaderInfoEntity? = null,
    val background: BackgroundEntity? = null,
    val iconUrl: String? = null,

    val configParams: ConfigParamsEntity,
    val fromVersion: Int,
    val toVersion: Int? = null,

    val buttonAspectRatio: String? = null,
) {
    /**
     * headerInfo and background use safe calls, so a null stays null instead of failing;
     * configParams is never null, so it is always converted.
     */
    fun toDomain(): UseCase {
        return UseCase(
            id = id,
            title = title,
            subtitle = subtitle,
            description = description,
            inputType = inputType,
            isPremium = isPremium,
            deepLink = deepLink,
            headerInfo = headerInfo?.toDomain(),
            background = background?.toDomain(),
            iconUrl = iconUrl,
            configParams = configParams.toDomain(),
            fromVersion = fromVersion,
            toVersion = toVersion,
            buttonAspectRatio = buttonAspectRatio,
        )
    }

    companion object {
        fun fromDomain(useCase: UseCase): UseCaseEntity {
            return UseCaseEntity(
                id = useCase.id,
                title = useCase.title,
                subtitle = useCase.subtitle,
                description = useCase.description,
                inputType = useCase.inputType,
                isPremium = useCase.isPremium,
                deepLink = useCase.deepLink,
                headerInfo = useCase.headerInfo?.let { HeaderInfoEntity.fromDomain(it) },
                background = useCase.background?.let { BackgroundEntity.fromDomain(it) },
                iconUrl = useCase.iconUrl,
                configParams = ConfigParamsEntity.fromDomain(useCase.configParams),
                fromVersion = useCase.fromVersion,
                toVersion = useCase.toVersion,
                buttonAspectRatio = useCase.buttonAspectRatio,
            )
        }
    }
}
