/*
 * Calls fetchAndActivate on the owner's remote config, passes the result to CursorUtil.d, then
 * logs the outcome as a nullable Boolean and returns it.
 */
package unnamed

class RemoteConfigUpdateCoroutine(
    private val owner: FirebaseRemoteConfigHandler,
) {
    suspend fun run(): Boolean? {
        val configUpdated = ((CursorUtil.d(owner.remoteConfig.fetchAndActivate())) as Boolean?)

        Messaging.i("RemoteConfig: Config params updated: $configUpdated")

        return configUpdated
    }
}
