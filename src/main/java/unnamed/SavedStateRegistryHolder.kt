/*
 * Adapts a ServiceRegistry into an owner of saved state. The four registry calls forward
 * unchanged, while the saved-state controller is restored from the bundle the registry keeps under
 * SAVED_STATE_REGISTRY_KEY and written back through a provider subscribed to that same key. The
 * lifecycle object and the controller are each built lazily and then reused.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.h
import androidx.lifecycle.m

class SavedStateRegistryHolder(
    private val registry: ServiceRegistry,
) : EventRegistry, SavedStateOwner {

    private var savedStateRegistryController: SavedStateController? = null
    private var lifecycleRegistry: m? = null

    override fun isRegistered(value: Any): Boolean = registry.isRegistered(value)

    override fun subscribe(key: String, provider: () -> Any?): EventRegistry.Subscription =
        registry.subscribe(key, provider)

    override fun getPendingEvents(): Map<String, List<Any>> = registry.getPendingEvents()

    override fun getLastValue(key: String): Any? = registry.getLastValue(key)

    override val lifecycle: h
        get() = lifecycleRegistry ?: m(this, false).also { lifecycleRegistry = it }

    override val savedStateRegistry: SavedStateStore
        get() {
            val controller = savedStateRegistryController
                ?: SavedStateController(SavedStateStoreImpl(this) { }).also {
                    savedStateRegistryController = it
                    it.restore(null)
                }
            return controller.savedStateRegistry
        }

    init {
        val registryBundle = registry.getLastValue(SAVED_STATE_REGISTRY_KEY) as? Bundle
        if (registryBundle != null && savedStateRegistryController == null) {
            val controller = SavedStateController(SavedStateStoreImpl(this) { })
            savedStateRegistryController = controller
            controller.restore(registryBundle)
        }
        registry.subscribe(SAVED_STATE_REGISTRY_KEY) {
            // Returns null when no controller was ever made, so nothing is saved under the key.
            val controller = savedStateRegistryController ?: return@subscribe null
            val bundle = Bundle()
            controller.save(bundle)
            bundle
        }
    }

    companion object {
        const val SAVED_STATE_REGISTRY_KEY = "androidx.savedstate.SavedStateRegistry"
    }
}
