/*
 * Turns UseCase entities into UseCaseView objects one at a time, in list order. Most fields are
 * copied as they are, and the resolver is asked for content access based on each entity's premium
 * flag. Because that call suspends, the items are mapped one after another.
 */
package unnamed

class UseCaseViewMapper(
    private val repository: ResourceAccessResolver
) {
    suspend fun mapAll(entities: List<UseCase>): List<UseCaseView> {
        // An empty list gives an empty list and never calls the resolver.
        return entities.map { mapItem(it) }
    }

    private suspend fun mapItem(entity: UseCase): UseCaseView {
        // A background is built only when the entity has one.
        return UseCaseView(
            id = entity.id,
            title = entity.title,
            subtitle = entity.subtitle,
            description = entity.description,
            headerInfo = entity.headerInfo,
            background = entity.background?.let { BackgroundView(it.type, it.url, it.preview) },
            iconUrl = entity.iconUrl,
            configParams = entity.configParams,
            resourceContentAccess = repository.resolveAccess(entity.isPremium),
            deepLink = entity.deepLink,
            inputType = entity.inputType,
            fromVersion = entity.fromVersion,
            toVersion = entity.toVersion,
            aspectRatio = entity.buttonAspectRatio,
        )
    }
}
