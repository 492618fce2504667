package unnamed

/**
 * Receives a purchase outcome. As a fun interface it can be given as a lambda.
 */
internal fun interface ResultCallback10 {
    fun onResult(purchaseOutcome: Event3.PurchaseOutcome)
}
