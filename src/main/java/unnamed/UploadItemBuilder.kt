package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class UploadItemBuilder(
    resourceProvider: ResourceProvider,
    val uploadRepository: ResourceSearchUseCase
) {

    /**
     * Appends one page of filtered creations to items; a failed fetch returns the failure
     * unchanged and discards items.
     */
    suspend fun buildUploadItems(
        items: List<DelegateAdapterItem>,
        galleryType: GalleryType?,
        currentPage: Int,
        rejectedCreations: List<String>?
    ): Result2<List<DelegateAdapterItem>> {
        // Only Photo and Video narrow the request; any other type, or null, fetches every content
        // type.
        val contentType = when (galleryType) {
            GalleryType.Photo -> "image"
            GalleryType.Video -> "video"
            else -> null
        }
        return when (val result = uploadRepository.getCreations(currentPage, contentType = contentType)) {
            is Result2.Success -> {
                // Drops "upload" tool items, hidden ones, STARTED or FAILED ones, those without a
                // large photo and ids in rejectedCreations; every kept view is marked isReject
                // true.
                val uploadItems = result.data.items
                    .filter { wallpaper: CreationDto -> wallpaper.aiTool?.key() != "upload" && !wallpaper.isHidden }
                    .filter { wallpaper: CreationDto ->
                        when (galleryType) {
                            null -> true
                            // The gallery type is checked again per item, on top of the request
                            // filter.
                            GalleryType.Photo -> wallpaper.galleryType == GalleryType.Photo
                            GalleryType.Video -> wallpaper.galleryType == GalleryType.Video
                            else -> true
                        }
                    }
                    .filter { wallpaper: CreationDto -> wallpaper.status != CreationStatus.STARTED }
                    .filter { wallpaper: CreationDto -> wallpaper.status != CreationStatus.FAILED }
                    .filter { wallpaper: CreationDto -> wallpaper.photoLarge.isNotEmpty() }
                    .filter { wallpaper: CreationDto ->
                        !(rejectedCreations ?: listOf()).contains(wallpaper.id.toString())
                    }
                    .map { wallpaper: CreationDto ->
                        CreationView(
                            id = wallpaper.id,
                            prompt = wallpaper.prompt,
                            photoSmall = wallpaper.photoSmall,
                            photoMedium = wallpaper.photoMedium,
                            photoLarge = wallpaper.photoLarge,
                            aiTool = wallpaper.aiTool,
                            width = wallpaper.width,
                            height = wallpaper.height,
                            quality = wallpaper.quality,
                            auto = wallpaper.auto,
                            model = wallpaper.model,
                            modifiers = wallpaper.modifiers,
                            rejectedCreations = rejectedCreations ?: emptyList(),
                            galleryType = wallpaper.galleryType,
                            nsfw = wallpaper.nsfw,
                            liteMode = wallpaper.liteMode,
                            status = wallpaper.status,
                            createdAt = wallpaper.createdAt,
                            duration = wallpaper.duration,
                            error = wallpaper.error,
                            originalPrompt = wallpaper.originalPrompt,
                            isSelected = false,
                            isReject = true,
                            shouldBlockingNsfw = wallpaper.shouldBlockingNsfw,
                            metadata = wallpaper.metadata,
                            appWorkflow = wallpaper.appWorkflow,
                        )
                    }

                // Page 1 never gets the trailing placeholder; e.g. page 2 with 3 items adds it,
                // page 2 with none does not.
                val hasMorePages = currentPage != 1 && uploadItems.isNotEmpty()

                val finalList = buildList<DelegateAdapterItem> {
                    // Earlier placeholders are removed so at most one remains, always last.
                    addAll(items.filter { it !is EmptyDelegateItem })
                    addAll(uploadItems)

                    // placeholder item at the end while more pages can be loaded
                    if (hasMorePages) {
                        add(EmptyDelegateItem())
                    }
                }

                Result2.Success(finalList)
            }
            is Result2.Failure -> result
        }
    }
}
