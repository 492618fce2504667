/*
 * Subscription menu item keyed by its MenuOptions entry. Unlike the data-class items, it has no
 * generated equality of its own. Instead, content() supplies a value object that compares id,
 * subscription text and url.
 */
package com.daltarel.freepik.features.profile.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class MenuSubscriptionView(
    val id: MenuOptions,
    val subscription: String,
    val url: String
): DelegateAdapterItem {
    override fun id(): Any = id

    override fun content(): Any = MenuSubscriptionViewContent(id, subscription , url)

    /**
     * Equality covers all three fields and ignores the outer instance that an inner class holds.
     */
    inner class MenuSubscriptionViewContent(val id: MenuOptions,
                                            val subscription: String,
                                            val url: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as MenuSubscriptionViewContent
            if (id != other.id) return false
            if (subscription != other.subscription) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + subscription.hashCode()
            result += url.hashCode()
            return result
        }
    }
}
