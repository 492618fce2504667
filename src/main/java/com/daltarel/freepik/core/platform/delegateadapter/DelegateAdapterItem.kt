package com.daltarel.freepik.core.platform.delegateadapter

/**
 * Items are matched by id() and compared by content(); payload() returns null unless overridden.
 */
interface DelegateAdapterItem {
    fun id(): Any
    fun content(): Any

    fun payload(other: Any): Payload? = null

    /** Spoken description of the item; none unless overridden. */
    fun accessibilityLabel(): String? = null

    interface Payload {
        object EmptyPayload : Payload
    }
}
