/*
 * Builds the Main coroutine dispatcher once, when the object is first initialized, from a provider
 * list holding only DefaultMainDispatcherProvider. A failure while building that list is rethrown
 * as ServiceConfigurationError. An empty list or a null create result ends in
 * ErrorUtils.illegalState with the dependency message.
 */
package unnamed

import java.util.ServiceConfigurationError

object MainDispatcherHolder {

    @JvmField
    val dispatcher: MainDispatcher

    init {
        SystemPropsHolder.value
        val fastServiceLoader = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        fastServiceLoader?.toBoolean()
        val providers = try {
            listOf<MainDispatcherProvider>(DefaultMainDispatcherProvider()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }.asSequence().toList()
        // Only the first provider is used.
        dispatcher = providers.firstOrNull()?.create()
            ?: ErrorUtils.illegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }
}
