package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class UploadItemBuilder(
    resourceProvider: ResourceProvider,
    val uploadRepository: MyCreationsRepository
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
        return when (val result = uploadRepository.loadPage(currentPage)) {
            is DataResult.Success -> {
                // The service hands back every creation up to this page, so the ones already in
                // items are skipped.
                val shownIds = items.filterIsInstance<CreationView>().map { it.id }.toSet()
                // Drops "upload" tool items, ones already shown, STARTED or FAILED ones, those
                // without a preview and ids in rejectedCreations.
                val uploadItems = result.value.items
                    .filter { wallpaper: CreationDto -> wallpaper.tool?.key != "upload" && wallpaper.id !in shownIds }
                    .filter { wallpaper: CreationDto ->
                        when (galleryType) {
                            null -> true
                            // The gallery type is checked per item, as the request cannot filter
                            // by it.
                            GalleryType.Photo -> wallpaper.galleryType == GalleryType.Photo
                            GalleryType.Video -> wallpaper.galleryType == GalleryType.Video
                            else -> true
                        }
                    }
                    .filter { wallpaper: CreationDto -> wallpaper.status != CreationStatus.STARTED }
                    .filter { wallpaper: CreationDto -> wallpaper.status != CreationStatus.FAILED }
                    .filter { wallpaper: CreationDto -> (wallpaper.largePreview ?: wallpaper.preview).isNotEmpty() }
                    .filter { wallpaper: CreationDto ->
                        !(rejectedCreations ?: listOf()).contains(wallpaper.id.toString())
                    }
                    .map { wallpaper: CreationDto -> wallpaper.toView().copy(isSelected = false) }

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
            is DataResult.Failure -> Result2.Failure(result.value)
        }
    }
}
