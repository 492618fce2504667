/*
 * Declares the remote calls on collections and the creations in them: creating, renaming,
 * deleting, listing, paging, searching and changing privacy. Every method returns Any?, so each
 * caller must read and cast the result itself. Most methods also take a continuation-typed object
 * for the pending call. Ids are Strings everywhere except getCreationCollections, which takes a
 * Long creation id, and the two page methods, which take a Long offset.
 */
package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationRequestScheme

/**
 * Parameter order is not uniform. getUserCollections and getCollectionsCount put their xh2 object
 * second, between page and userId, while the rest put it last. Implementations and callers must
 * match each signature exactly. The limit in getCollectionsByIds and fetchCollections may be null.
 */
interface CollectionsRemoteApi {

    /**
     * The only call that takes a typed body, a CreateCreationRequestScheme, together with the
     * owning userId and a CreateCollectionRequest object.
     */
    fun createCollection(request: CreateCreationRequestScheme, userId: String, callback: CreateCollectionRequest): Any?

    fun updateCreation(creationId: String, collectionId: String, title: String, description: String, url: String, continuation: xh2): Any?

    fun getCollectionDetails(collectionId: String, request: CollectionDetailsLoader.LoadContinuation): Any?

    fun getCollectionsByCreation(creationId: String, limit: Int, request: CollectionsByCreationContinuation): Any?

    fun getUserCollections(page: Int, request: xh2, userId: String, sort: String): Any?

    fun getCollectionItems(collectionId: String, userId: String, page: Int, size: Int, request: CollectionItemsContinuation): Any?

    fun getCollectionsCount(page: Int, request: xh2, userId: String, sort: String): Any?

    fun getCreationsInCollection(collectionId: String, userId: String, page: Int, size: Int, sort: String, request: CreationsInCollectionContinuation): Any?

    fun addCreationsToCollection(creationIds: List<*>, collectionId: String, userId: String, page: Int, request: AddCreationsContinuation): Any?

    fun deleteCollection(collectionId: String, userId: String, page: Int, request: DeleteCollectionContinuation): Any?

    fun removeCollection(collectionId: String, request: RemoveCollectionContinuation): Any?

    fun updateCollectionCreations(collectionId: String, creationIds: List<*>, request: UpdateCollectionCreationsContinuation): Any?

    fun renameCollection(collectionId: String, name: String, page: Int, request: RenameCollectionContinuation): Any?

    fun removeCreationsFromCollections(creationIds: List<*>, request: RemoveCreationsContinuation): Any?

    fun getCollectionSuggestions(collectionId: String, query: String, page: Int, size: Int, sort: String, request: xh2): Any?

    fun getCollectionsByIds(ids: List<*>, limit: Int?, request: xh2): Any?

    fun setCollectionPrivacy(collectionId: String, isPrivate: Boolean, request: CollectionPrivacyContinuation): Any?

    fun searchCollections(query: String, type: String, page: Int, sort: String, order: String, filter: String, request: SearchCollectionsContinuation): Any?

    fun searchCollectionsFiltered(
        page: Int,
        size: Int,
        ids: List<*>,
        query: String,
        type: String,
        sort: String,
        order: String,
        filter: String,
        status: String,
        owner: String,
        tag: String,
        flag: Boolean,
        primaryValues: List<*>,
        secondaryValues: List<*>,
        request: SearchCollectionsFilteredContinuation,
    ): Any?

    fun getCollectionCreationsPage(collectionId: String, offset: Long, request: gnb): Any?

    fun getCollectionPage(collectionId: String, offset: Long, request: gnb): Any?

    fun getCreationCollections(creationId: Long, request: xh2): Any?

    fun fetchCollections(userId: String, query: String, page: Int, limit: Int?, continuation: FetchCollectionsContinuation): Any?
}
