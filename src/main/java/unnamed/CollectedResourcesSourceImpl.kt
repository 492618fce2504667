package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Graph case 49; also what the resource detail screen follows ([ResourceAnalytics]). */
class CollectedResourcesSourceImpl(val collectedDao: CollectedResourcesDao) : CollectedResourcesSource, ResourceAnalytics, ResourceAnalytics.Source {
    override val source: ResourceAnalytics.Source get() = this

    /** The whole table again after every change. */
    override fun observeCollected(): Flow<List<CollectedItem>> = collectedDao.getAll().map { rows -> rows.map { CollectedItem(it.id) } }
}
