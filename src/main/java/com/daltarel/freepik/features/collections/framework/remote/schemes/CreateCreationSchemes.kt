package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.ContentTypeInfo
import unnamed.CreationDto
import unnamed.GalleryType

/**
 * Maps the CreateCreationResponseScheme to CreationDto.
 */
@Suppress("MagicNumber")
fun CreateCreationResponseScheme.toDomain(): CreationDto =
    CreationDto(
        id = id ?: 0,
        identifier = identifier,
        parentIdentifier = "",
        thumbnail = preview.orEmpty(),
        url = url.orEmpty(),
        contentType = ContentTypeInfo.entries.find { it.value == tool } ?: ContentTypeInfo.UPLOAD,
        title = "",
        family = emptyList(),
        galleryType = GalleryType.Photo,
        isPremium = false,
    )
