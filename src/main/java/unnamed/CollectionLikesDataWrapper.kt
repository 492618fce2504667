/*
 * Holds a nullable list of CollectionLike items and their nullable Cursor2 pagination.
 */
package unnamed

data class CollectionLikesDataWrapper(val data: kotlin.collections.List<CollectionLike>?, val pagination: Cursor2?)
