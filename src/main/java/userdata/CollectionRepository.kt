package userdata

import kotlinx.coroutines.flow.Flow

/** A graph binding: the user's collections of stock resources. */
interface CollectionRepository {

    /** The stored name of collection [collectionId], again each time it changes. */
    fun observeCollectionName(collectionId: Int): Flow<String>
}
