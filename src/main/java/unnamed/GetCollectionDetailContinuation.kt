/*
 * Suspends until the deferred completes and returns its result wrapper; a failed or cancelled
 * deferred makes await throw.
 */
package unnamed

import kotlinx.coroutines.Deferred

internal suspend fun getCollectionDetailContinuation(

	resourcesWrapperDeferred: Deferred<ResultWrapper<ApiError, ResourcesWrapper>>

): ResultWrapper<ApiError, ResourcesWrapper> = resourcesWrapperDeferred.await()
