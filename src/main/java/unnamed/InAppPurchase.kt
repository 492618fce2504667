/*
 * Purchase event value made of an event name, an amount and a currency.
 */
package unnamed

import java.util.Currency

class InAppPurchase(
    val eventName: String,
    val amount: Double,
    val currency: Currency,
) {

    /**
     * amount is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which stays
     * consistent with the Double.hashCode used in hashCode.
     */
    override fun equals(other: Any?): Boolean = if (this !== other) {
        if (other is InAppPurchase) {
            val inAppPurchase = other as InAppPurchase
            this.eventName == inAppPurchase.eventName && (this.amount).compareTo(inAppPurchase.amount) == 0 && this.currency == inAppPurchase.currency
        } else false
    } else true

    override fun hashCode(): Int {
        val result = (this.eventName.hashCode() * 31 + this.amount.hashCode()) * 31
        return this.currency.hashCode() + result
    }

    override fun toString(): String =
        "InAppPurchase(eventName=${this.eventName}, amount=${this.amount}, currency=${this.currency})"
}
