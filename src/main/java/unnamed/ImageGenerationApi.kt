/*
 * Merges a persistent map of context values with service lookup and scope provisioning; typed
 * reads go through UncheckedContainer.
 */
package unnamed

internal interface ImageGenerationApi
    : PersistentValueMap<ContextValue<Any>, ContextValueHolder<Any>>,
    ServiceLocator,
    ProvidableScope
{
    public override fun <T : Any> get(key: ContextValue<T>): T? = UncheckedContainer.get(this, key)

    public fun builder(): ContextValueMap.Builder

    public fun createRequest(key: ContextValue<Any>, value: ContextValueHolder<Any>): ContextValueMap
}
