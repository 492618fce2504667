package unnamed

/** The production lines a template search is limited to (sent as filters[production-lines]). */
object LineSets {
    val lines: List<ProductionLine> = listOf(ProductionLine("template"))
}
