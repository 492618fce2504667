/*
 * Holds a campaign banner's image label and its link.
 */
package unnamed

public data class CampaignBanner(
    val imageLabel: String,
    val link: String
)
