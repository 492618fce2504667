/*
 * Models how usage of an edit is limited or estimated: a simulated cost query with a multiplier, a
 * list of limit keys with an unlimited-mode flag, or the two fixed states NotEstimated and
 * Unlimited. The companion object holds two preset key lists.
 */
package unnamed

sealed interface UsageLimit {

    data class Simulated(
        val query: EditCostQuery,
        val multiplier: Int,
    ) : UsageLimit

    data class LimitKeys(
        val keys: List<String>,
        val unlimitedModeOn: Boolean,
    ) : UsageLimit

    data object NotEstimated : UsageLimit
    data object Unlimited : UsageLimit

    companion object {

        /**
         * Each preset list has four entries, and keys repeat within a list, so position and count
         * are kept as written.
         */
        val proKeys = listOf(
            "retouch-classic_per_image",
            "retouch-classic_per_image",
            "retouch-pro_per_image",
            "retouch-pro_per_image",
        )

        val eraseKeys = listOf(
            "retouch-classic_per_image",
            "retouch-classic_per_image",
            "retouch-classic_per_image",
            "retouch-erase_per_image",
        )
    }
}
