package unnamed

/** The credits a refused send would have cost, shown while the cost prompt is up. */
data class CostInfo(val amount: Int, val currency: String?)
