package unnamed

/** A production as listed in the originals catalogue. */
typealias OriginalProduction = ProductionCard
