package unnamed

/** The stock content filters that have a label (filterLabelRes): the [StockCategory] entries. */
typealias FilterLabel = StockCategory
