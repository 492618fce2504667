package com.daltarel.freepik.features.home.framework.local.entities

import unnamed.UseCase

data class HomeHeaderDisplayUseCaseEntity(
    val id: String,
    val aiHomeId: Long,
    val title: String,
    val subtitle: String?,
    val description: String,
    val inputType: String,
    val isPremium: Boolean,
    val deepLink: String,
    val headerInfo: HeaderInfoEntity?,
    val background: BackgroundEntity?,
    val iconUrl: String?,
    val configParams: ConfigParamsEntity,
    val fromVersion: Int,                
    val toVersion: Int?,
    val buttonAspectRatio: String?
) {
        
    /**
     * aiHomeId is dropped here because UseCase is built without it. A null headerInfo or
     * background stays null instead of being converted. configParams is non-null, so it is always
     * converted.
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
            buttonAspectRatio = buttonAspectRatio
        )
    }
        
    companion object {
        /**
         * The caller must supply aiHomeId because the UseCase does not carry it. Every other field
         * is copied straight from the UseCase, and null nested values stay null.
         */
        fun fromDomain(useCase: UseCase, aiHomeId: Long): HomeHeaderDisplayUseCaseEntity {
            return HomeHeaderDisplayUseCaseEntity(
                id = useCase.id,
                aiHomeId = aiHomeId,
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
                buttonAspectRatio = useCase.buttonAspectRatio
            )
        }
    }
}
