// Written from its callers: the older CreateCollectionResponseScheme.asDomainModel.
package collections

data class CreateCollectionResponseDomain(val success: Boolean?, val collection: CollectionDomain?)
