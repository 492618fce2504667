package com.daltarel.freepik.features.home.framework.local.entities

import unnamed.HeaderInfo

data class HeaderInfoEntity(
    val backgroundEntity: BackgroundEntity?,
    val buttonText: String
) {
    companion object {
        fun fromDomain(headerInfo: HeaderInfo?) = HeaderInfoEntity(backgroundEntity = headerInfo?.background?.let { background -> BackgroundEntity.fromDomain(background) }, buttonText = headerInfo?.text ?: "")
    }

    fun toDomain() = HeaderInfo(
        background = backgroundEntity?.toDomain(),
        text = buttonText
    )
}
