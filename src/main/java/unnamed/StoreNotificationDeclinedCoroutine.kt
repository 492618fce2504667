/*
 * Writes the declined flag into the given preferences under notificationPermissionDeclined.
 */
package unnamed

class StoreNotificationDeclinedCoroutine(private val declined: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[notificationPermissionDeclined] = declined
    }
}
