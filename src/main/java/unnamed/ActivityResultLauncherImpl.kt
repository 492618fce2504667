/*
 * Launches a request through the registry using the request code it holds for this launcher's key;
 * unregister is passed to the registry by key. The key stays in pendingKeys after a successful
 * dispatch and is taken out again if dispatch throws.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

internal class ActivityResultLauncherImpl<I, O>(
    val registry: ActivityResultRegistry,
    val key: String,
    override val contract: ActivityResultContract<I, O>
) : ActivityResultLauncher<I>() {

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        // This local key shadows the property: it is the request code, and it is null when the
        // registry has no entry for this key, which leads to the exception below.
        val key = registry.requestCodes[key]
        if (key != null) {
            registry.pendingKeys.add(this@ActivityResultLauncherImpl.key)
            try {
                registry.dispatch(key, contract, input, options)
                return
            } catch (e: Exception) {
                // Removes the pending mark so a failed dispatch leaves no key waiting for a
                // result, then rethrows the same exception.
                registry.pendingKeys.remove(this@ActivityResultLauncherImpl.key)
                throw e
            }
        }
        throw IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().")
    }

    override fun unregister() {
        registry.unregister(key)
    }
}
