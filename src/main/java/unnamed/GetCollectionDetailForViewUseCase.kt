/*
 * Builds the screen model for a collection. fetchDetail always supplies a CollectionPage of
 * resources. fetchRemaining is called only when perPage is 1, and its value is read as a
 * CollectionDetail. Both requests start together on the IO dispatcher. load turns call errors into
 * Failure and hands both results to buildWrapper. buildWrapper merges header rows rebuilt from the
 * detail with one view per resource, and reports ownership and whether more pages follow.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import unnamed.ResultWrapper.Failure
import unnamed.ResultWrapper.Success

/**
 * Use case para obtener la información de una colección en la vista información.
 */
class GetCollectionDetailForViewUseCase(
  val source: CollectionDetailSource,
  val resources: ResourceProvider,
  val resolver: ResourceContentAccessResolver,
) {

  /**
   * Both deferreds are created before either is awaited, so the two requests run concurrently.
   * When perPage is not 1, remainingWrapper stays null, and buildWrapper treats that as no detail.
   */
  suspend fun load(page: Int, perPage: Int, items: List<DelegateAdapterItem>): ResultWrapper<*> {
    // The parameters are (collection id, page): the collection detail is only requested together
    // with the first page.
    val remainingAsync = if (perPage == 1) CoroutineScope(Dispatchers.IO).async { source.fetchRemaining(page) } else null
    val detailAsync = CoroutineScope(Dispatchers.IO).async { source.fetchDetail(page, perPage) }

    // A Result2.Failure becomes a Failure with the same error. On success, the inner ResultWrapper
    // passes through unchanged, so a Failure from the source also reaches buildWrapper.
    val remainingWrapper: ResultWrapper<*>? = remainingAsync?.let { deferred ->
      when (val remaining = safeApiCall { deferred.await() }) {
        is Result2.Success -> remaining.value
        is Result2.Failure -> Failure(remaining.error)
      }
    }

    // A failed page request fails the whole load, even if the detail call succeeded.
    return when (val detail = safeApiCall { detailAsync.await() }) {
      is Result2.Success -> buildWrapper(
        fetch = detail.value,
        headerItems = items,
        remainingResult = remainingWrapper,
        perPage = perPage,
      )
      is Result2.Failure -> Failure(detail.error)
    }
  }

  /**
   * On success, fetch must hold a CollectionPage. A Failure fetch is returned unchanged before any
   * header work is done.
   */
  suspend fun buildWrapper(fetch: ResultWrapper<*>, headerItems: List<DelegateAdapterItem>, remainingResult: ResultWrapper<*>?, perPage: Int): ResultWrapper<*> {
    val result: ResultWrapper<*> = fetch
    val collection = when (result) {
      is Success<*> -> result.value as CollectionPage
      is Failure -> return result
    }
    // Null when no detail was requested. A failed detail still yields a CollectionView, built from
    // a blank detail with id 0 and no ownership.
    val collectionId = remainingResult?.let { remaining ->
      when (remaining) {
        is Success<*> -> remaining.value as CollectionDetail
        is Failure -> CollectionDetail(0, "", "", "", "", false, null, ArrayList<Any>())
      }.collectionInfo()
    }

    // Old description and downloads rows, and the empty placeholder, are dropped so that rows
    // rebuilt from the detail are not duplicated. When no detail was fetched, they are dropped and
    // not replaced.
    val headerItems2 = headerItems.filter { it !is EmptyDelegateItem && it !is CollectionDescriptionItem && it !is CollectionDownloadsItem }
    val headerItems = mutableListOf<DelegateAdapterItem>().apply {
      addAll(headerItems2)

      addAll(
        (remainingResult?.let { remaining ->
          when (remaining) {
            is Success<*> -> buildList<DelegateAdapterItem> {
              val detail = remaining.value as CollectionDetail
              // The stats row shows the collection's element count (the one stat the response
              // maps); missing stats count as zero, so the row is hidden.
              val totalDownloads = detail.stats?.elements ?: 0
              val description = detail.description
              // For example, stats.elements of 12 and a non-empty description add the downloads
              // row and then the description row, in that order.
              if (totalDownloads > 0) add(CollectionDownloadsItem(totalDownloads))
              if (description.isNotEmpty()) add(CollectionDescriptionItem(description))
            }
            is Failure -> emptyList()
          }
        } ?: emptyList()),
      )
    }

    val elements = collection.items
    // The empty-collection row appears only when perPage is 1 and the item list is present but
    // empty. A null item list maps to no rows.
    val contentItems: List<DelegateAdapterItem> = if (perPage == 1 && elements != null && elements.isEmpty()) {
      listOf(EmptyCollectionItem(0))
    } else {
      (elements ?: emptyList()).map { element ->
        val isPremium = element.typeClass == "premium"
        val contentAccess = resolver.resolveAccess(isPremium)
        // Ownership comes from the collection detail, so every item gets the same value, or false
        // when no detail was fetched.
        val isOwner = remainingResult?.let { isOwned(it) } ?: false
        val type = if (element.isAiGenerated) "ai" else "photo"
        CollectionResourceView(
          element.id,
          type,
          AuthorView(element.author.id, element.author.name, element.author.slug, element.author.avatar, false),
          ImageItem(id = element.id.toLong(), url = element.preview.url),
          element.isAiGenerated,
          CollectionResourceItem(element.id, element.typeClass, type, element.preview.url, isOwner, element.author.name, element.author.id),
          contentAccess,
        )
      }
    }

    // Resource rows follow the header rows in the single list the view receives.
    headerItems.addAll(contentItems)

    // hasMorePages falls back to false when the page carries no pagination.
    return Success(
      CollectionDetailView(
        collectionId,
        headerItems,
        remainingResult?.let { isOwned(it) } ?: false,
        collection.pagination?.hasMorePages ?: false,
      ),
    )
  }

  companion object {
    /**
     * A Success must wrap a CollectionDetail. Any Failure reads as not owned.
     */
    fun isOwned(wrapper: ResultWrapper<*>): Boolean = when (wrapper) {
      is Success<*> -> (wrapper.value as CollectionDetail).owns
      is Failure -> false
    }
  }
}

/** The collection's info for the screen: its own view with the ownership the detail reports. */
private fun CollectionDetail.collectionInfo(): CollectionView = CollectionView(
  id = id,
  name = name,
  description = description,
  url = url,
  type = type,
  shareLink = url,
  ownership = if (owns) CollectionOwnership.OWNED else CollectionOwnership.NONE,
)
