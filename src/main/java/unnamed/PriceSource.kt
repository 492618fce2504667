/*
 * Supplies price data plus a Long price and price info per ContentHolder.
 */
package unnamed

interface PriceSource {
    fun data(): PriceData
    fun getPrice(holder: ContentHolder): Long
    fun getPriceInfo(holder: ContentHolder): ComposeResult
}
