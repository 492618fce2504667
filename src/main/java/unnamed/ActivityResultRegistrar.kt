/*
 * Declares registration of a result contract with its listener, returning a launcher.
 */
package unnamed

interface ActivityResultRegistrar {
    fun <I, O> registerForActivityResult(
        contract: IntentResultContract<I, O>,
        callback: ActivityResultListener<O>,
    ): ResultLauncher<I>
}
