/*
 * Answers whether the fetched permissions allow premium downloads; a null fetch result counts as
 * false.
 */
package unnamed

class PremiumDownloadChecker(
    val repository: StringFetcher
) {

    suspend fun isResourcePremiumDownloadable(): Boolean {
        val permissions = repository.fetch()
        return permissions?.canDownloadResourcePremium ?: false
    }

}
