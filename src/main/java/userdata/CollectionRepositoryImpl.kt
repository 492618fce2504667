package userdata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import unnamed.ModelDataSource

/** The user's collections as stored on the device (user_collections_table), for the graph's [CollectionRepository]. */
class CollectionRepositoryImpl(private val dao: ModelDataSource) : CollectionRepository {

    /** Emits only while the collection is stored; a collection not kept locally keeps the name the screen was opened with. */
    override fun observeCollectionName(collectionId: Int): Flow<String> =
        dao.all.mapNotNull { rows -> rows.firstOrNull { it.id == collectionId }?.name }.distinctUntilChanged()
}
