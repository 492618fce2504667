/*
 * Builds a lazily initialised camera state for each create call. Every state it returns shares the
 * one CameraStateHub held by the factory. The initialisation lambda is wrapped in a LazyValue and
 * passed to CameraStateLazy along with the caller's inputs.
 */
package unnamed

import android.content.Context

class CameraSessionFactory : CameraSource.SwitchableProvider {

    val cameraStore: CameraStateHub = CameraStateHub()

    override fun create(
        context: Context,
        threadSetup: ThreadSetup,
        cameraSelection: CameraSelection,
        timeoutMillis: Long,
        settings: CameraSettings?,
        coreHelper: androidx.camera.core.internal.b
    ): CameraStateLazy {
        // -1 means no timeout
        val timeout = if (timeoutMillis == -1L) null else TimeoutValue(timeoutMillis)
        val initializer = CameraInitLambda(this, context, threadSetup, timeout, 2.toByte())
        val lazyInit = LazyValue(initializer)
        // When settings is null, a default is built from the options of a fresh
        // CameraSettings.Builder.
        val cameraSettings = settings ?: CameraSettings(
            androidx.camera.core.impl.q.V(CameraSettings.Builder().options)
        )
        return CameraStateLazy(
            lazyInit,
            context,
            threadSetup,
            cameraStore,
            cameraSelection,
            coreHelper,
            cameraSettings
        )
    }
}
