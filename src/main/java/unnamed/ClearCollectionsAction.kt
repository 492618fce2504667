/*
 * Invoking the action deletes all collections through the model data source.
 */
package unnamed

class ClearCollectionsAction(private val dataSource: ModelDataSource) {
    suspend operator fun invoke() = dataSource.deleteAllCollections()
}
