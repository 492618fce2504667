package unnamed

/** Stores the recent TTI model ids as one comma-separated value. */
suspend fun MutablePreferences.storeRecentTtiModels(modelIds: List<String>) {
    // Ids must not contain a comma, or the joined value becomes ambiguous.
    this[UserPreferences.recentTtiModels] = modelIds.joinToString(",")
}
