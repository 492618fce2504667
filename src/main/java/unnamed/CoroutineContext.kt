package unnamed

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: Function2<R, Element, R>): R

    operator fun plus(context: CoroutineContext): CoroutineContext

    fun minusKey(key: Key<*>): CoroutineContext

    interface Key<E : Element>

    interface Element : CoroutineContext {
        val key: Key<*>

        /**
         * An element is a context holding only itself.
         */
        override operator fun <E : Element> get(key: Key<E>): E? = @Suppress("UNCHECKED_CAST") if (this.key == key) this as E else null

        /**
         * Adding the empty context returns this element unchanged.
         */
        override operator fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyContext) this else context.fold(this, ContextFoldOperation(8.toByte()))

        override fun minusKey(key: Key<*>): CoroutineContext = if (this.key == key) EmptyContext else this
    }
}
