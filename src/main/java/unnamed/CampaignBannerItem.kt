/*
 * A banner entry for the delegate adapter, compared by image id and link together.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class CampaignBannerItem(val imageId: Int, val link: String): DelegateAdapterItem {

    override fun content() = this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignBannerItem) return false
        return imageId == other.imageId && link == other.link
    }

    override fun hashCode(): Int {
        var result = imageId
        result = 31 * result + link.hashCode()
        return result
    }

    /**
     * Two banners with one image but different links share an id yet are unequal, so the adapter
     * treats them as one item with changed content.
     */
    override fun id() = imageId

    override fun toString() = "CampaignBannerView(imageId=$imageId, link=$link)"
}
