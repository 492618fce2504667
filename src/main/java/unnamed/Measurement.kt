package unnamed

/** The production lines a mockup search is limited to (sent as filters[production-lines]). */
object Measurement {
    val productionLines: List<ProductionLine> = listOf(ProductionLine("mockup"))
}

/** One production line of the stock service, by the word the service takes. */
data class ProductionLine(val value: String)
