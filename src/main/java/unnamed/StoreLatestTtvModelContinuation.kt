/*
 * Passes a model id, which may be null, with UserPreferences.latestTtvModel to g.
 */
package unnamed

private suspend fun z38.storeLatestTTVModel(modelId: String?) {
    g(UserPreferences.latestTtvModel, modelId)
}
