package unnamed

    /**
     * Registry of keyed value providers.
     */
    interface EventRegistry {

        fun subscribe(eventName: String, handler: () -> Any?): Subscription

        fun getLastValue(eventName: String): Any?

        fun getPendingEvents(): Map<String, List<Any?>>

        fun hasSubscribers(value: Any): Boolean

        /** Handle to unregister what [subscribe] registered */
        fun interface Subscription {
            fun unregister()
        }
    }
