package com.daltarel.freepik.core.platform.delegateadapter

/**
 * Items are matched by id() and compared by content(); payload() returns null unless overridden.
 */
interface DelegateAdapterItem {
    fun id(): Any
    fun content(): Any

    fun payload(other: Any): Payload? = null

    interface Payload {
        object EmptyPayload : Payload
    }
}
