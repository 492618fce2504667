/*
 * Handler that never matches and only calls clear on any registry.
 */
package unnamed

private object NullObjectHandler : NullObjectHandler2<Any?> {

    override fun matches(a: Any?, b: Any?): Boolean = false
    override fun register(registry: NullObjectHandler2.Registry) {
        registry.clear()
    }
}
