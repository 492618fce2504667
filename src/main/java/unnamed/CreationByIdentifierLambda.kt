/*
 * Captures an identifier and tag flag, so each invocation repeats one creation fetch through the
 * data source's API.
 */
package unnamed

class CreationByIdentifierLambda(private val dataSource: UserCollectionsAPIDataSource,private val creationIdentifier: String,private val includeUserTags: Boolean) {

    suspend operator fun invoke() = dataSource.api.getCreationByIdentifier(creationIdentifier, includeUserTags)
}
