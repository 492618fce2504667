/*
 * Passes the model id with the LATEST_TTV_MODEL key to preferences.g.
 */
package unnamed

class StoreLatestTtvModelAction(
  private val modelId: String
) {
  suspend
  operator fun invoke(preferences: bj8) {
    preferences.g(FlagKeys.LATEST_TTV_MODEL, modelId)
  }
}
