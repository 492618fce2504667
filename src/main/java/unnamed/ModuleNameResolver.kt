package unnamed

import java.lang.reflect.Method

/**
 * Resuelve el nombre del módulo de la clase del receptor utilizando reflexión.
 * @return [String?] Nombre del módulo, o null si no se puede obtener.
 */
fun BaseContinuation.resolveModuleName(): String? {
    // The reflection lookup runs once. Later calls reuse cachedMethods, including a failed lookup
    // stored as emptyMethods.
    val methods = cachedMethods ?: run {
        try {
            val getModule = Class::class.java.getDeclaredMethod("getModule")
            val moduleLoader = javaClass.classLoader
            val moduleClass = moduleLoader.loadClass("java.lang.Module")
            val getDescriptor = moduleClass.getDeclaredMethod("getDescriptor")
            val descriptorClass = moduleLoader.loadClass("java.lang.module.ModuleDescriptor")
            val getName = descriptorClass.getDeclaredMethod("name")

            ReflectionMethods(getModule, getDescriptor, getName)

        } catch (cause: Exception) {

            // Nothing to do! There is no
            // way to retrieve the module name in the
            // current environment!
            emptyMethods
        }.also { methods ->

            cachedMethods = methods
        }
    }

    // This identity check against the sentinel means the lookup failed, so no name is available.
    if (methods === emptyMethods) return null

    // Any step yielding null, such as an unnamed module's null descriptor, returns null.
    val module = methods.getModuleMethod
        ?.invoke(javaClass)
        ?: return null

    val descriptor = methods.getDescriptorMethod
        ?.invoke(module)
        ?: return null

    val name = methods.getNameMethod
        ?.invoke(descriptor)

    return name as? String
}

// Utility cache to make reflection a one-time effort
private val emptyMethods = ReflectionMethods(null, null, null)
/**
 * This is a plain var with no synchronization, so concurrent first calls may each run the lookup
 * and overwrite it.
 */
private var cachedMethods: ReflectionMethods? = null

// Holder for reflection utility method references
private class ReflectionMethods(
    val getModuleMethod: Method?,
    val getDescriptorMethod: Method?,
    val getNameMethod: Method?
)
