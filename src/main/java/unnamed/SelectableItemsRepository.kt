package unnamed

/** Loads creations by their identifiers for a pick list. */
class SelectableItemsRepository(private val creations: CreationRepository) {
    /** The creations found, in the order of [identifiers]; identifiers that fail to load are left out. */
    suspend fun loadCreationsByIdentifiers(identifiers: List<String>): List<Creation> =
        identifiers.mapNotNull { identifier ->
            (creations.dataSource.getCreation(identifier, false) as? Result2.Success)?.value
        }
}
