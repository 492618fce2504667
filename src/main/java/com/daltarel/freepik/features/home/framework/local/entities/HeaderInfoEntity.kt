/*
 * Converts a tool badge to and from its local entity form, mapping the optional background through
 * BackgroundEntity each way.
 */
package com.daltarel.freepik.features.home.framework.local.entities

import unnamed.ToolBadge

data class HeaderInfoEntity(
    val backgroundEntity: BackgroundEntity?,
    val buttonText: String
) {
    companion object {
        /**
         * A null badge yields a null background and empty button text, so converting back gives a
         * badge rather than null.
         */
        fun fromDomain(headerInfo: ToolBadge?) = HeaderInfoEntity(backgroundEntity = headerInfo?.background?.let { background -> BackgroundEntity.fromDomain(background) }, buttonText = headerInfo?.buttonText ?: "")
    }

    fun toDomain() = ToolBadge(
        background = backgroundEntity?.toDomain(),
        buttonText = buttonText
    )
}
