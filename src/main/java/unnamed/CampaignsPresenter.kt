/*
 * Turns fetched campaign payloads into banner items, looking up each image label as a drawable
 * resource by name; payloads without a banner stay as null entries.
 */
package unnamed

class CampaignsPresenter(
    private val resourceContext: ResourceProvider,
    private val repository: CampaignRepository,
) {

    suspend fun loadDrawableItems(): List<CampaignBannerItem?> {
        return repository.fetchBanners().map { payload ->
            payload.banner?.let { dto ->
                CampaignBannerItem(
                    imageId = resourceContext.resources.getIdentifier(dto.imageLabel, "drawable", resourceContext.packageName),
                    link = dto.link,
                )
            }
        }
    }
}
