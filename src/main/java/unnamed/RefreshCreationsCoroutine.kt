/*
 * Suspending wrapper that passes the DAO repository and creations list to
 * CreationDao.refreshCreations.
 */
package unnamed

private class RefreshCreationsCoroutine(
    private val dao: UserProfileDaoRepository,
    private val creations: List<CreationEntity>
) {
    suspend fun run() {
        CreationDao.refreshCreations(dao, creations)
    }
}
