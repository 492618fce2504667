/*
 * Launches an activity request through a shared registry under a fixed key, and drops that key
 * from the registry on unregister. A launch resolves the key to a request code through
 * registry.keyToRc, records the key in registry.launchedKeys, and only then passes code, contract,
 * input and options to registry.b. The key must therefore be registered before launch is called.
 */
package unnamed

import java.util.ArrayList
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class RegisteredLauncher constructor(
    val registry: ActivityResultRegistry,
    val key: String,
    override val contract: ActivityResultContract<Any?, Any?>
) : ActivityResultLauncher<Any?>() {

    override fun launch(input: Any?, options: ActivityOptionsCompat?) {
        val launchedKeys: ArrayList<String> = registry.launchedKeys
        val requestCode: Int? = registry.keyToRc.get(key)
        val code: Int = if (requestCode != null) {
            requestCode.toInt()
        } else {
            throw IllegalStateException(listOf(
                "Attempting to launch an unregistered ActivityResultLauncher with contract ",
                contract,
                " and input ",
                input,
                ". You must ensure the ActivityResultLauncher is registered " +
                    "before calling launch()."
            ).joinToString(""))
        }

        launchedKeys.add(key)
        try {
            registry.b(code, contract, input, options)
        } catch (ex: Exception) {
            // Undoes the earlier add, so a launch that throws leaves no record of this key before
            // the exception is rethrown.
            launchedKeys.remove(key)
            throw ex
        }
    }

    override fun unregister() {
        registry.unregister(key)
    }

}
