/*
 * Exposes voice operations as ResultWrapper values, each running its internal call inside
 * CoroutineRunner.tryCall. loadCachedVoices keeps an in-memory list for CACHE_DURATION_MS and
 * refreshes it only after a successful load. deleteVoiceById clears that list on success, and the
 * other calls never touch it.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaTypeOrNull

public class VoiceRepository(
  private val tokenStorage: TextBundle,
  private val context: EditVideoApi,
  private val settingsViewModel: UserRepository
) : VoicesActions {

  companion object {
    val PLAIN_TEXT_MEDIA_TYPE = "text/plain".toMediaTypeOrNull()
    const val CACHE_DURATION_MS = 300000 // 5 minutes
  }

  // Voice cache
  private var cachedVoices: List<Voice>? = null
  /**
   * Meaningful only while cachedVoices is non-null.
   */
  private var cacheTimestamp: Long = 0L

  override suspend fun fetchVoiceDetail(i: Int): ResultWrapper<Voice> = CoroutineRunner.tryCall { fetchVoiceDetailInternal(i) }

  override suspend fun onVoiceSelected(selection: VoiceSelection): ResultWrapper<Unit> =
    CoroutineRunner.tryCall { selectVoiceInternal(selection, this) }

  public override suspend fun fetchVoices(): ResultWrapper<List<Voice>> =
    CoroutineRunner.tryCall { fetchVoicesInternal(this) }

  override suspend fun createVoiceover(): ResultWrapper<Voice> =
    CoroutineRunner.tryCall { createVoiceoverInternal(VoiceProvider.ELEVEN_LABS) }

  override suspend fun fetchVoiceLibrary(): ResultWrapper<List<Voice>> =
    CoroutineRunner.tryCall { fetchVoiceLibraryInternal() }

  override suspend fun fetchVoiceStyles(): ResultWrapper<List<String>> =
    CoroutineRunner.tryCall { cloneVoicesInternal() }

  override suspend fun loadCachedVoices(): ResultWrapper<List<Voice>> {
    val cached = cachedVoices
    if (cached != null) {
      val timeSinceCache = System.currentTimeMillis() - cacheTimestamp
      // The bound is inclusive. A list cached at time t is served at t+300000 and refetched at
      // t+300001.
      if (timeSinceCache <= CACHE_DURATION_MS) {
        return ResultWrapper.Success(cached)
      }
    }

    // Fetch and cache
    val result = CoroutineRunner.tryCall { loadVoicesInternal() }
    // Failures are not cached; the old list and timestamp stay, so the next call fetches again.
    if (result is ResultWrapper.Success) {
      cachedVoices = result.value
      cacheTimestamp = System.currentTimeMillis()
    }

    return result
  }

  override suspend fun deleteVoiceById(i: Int): ResultWrapper<Boolean> {
    val result = CoroutineRunner.tryCall { deleteVoiceInternal(i) }
    // Clear cache after delete
    if (result is ResultWrapper.Success) {
      // Only the list is cleared; its null forces the next loadCachedVoices to fetch.
      cachedVoices = null
    }
    return result
  }

  /**
   * Get the API base URL
   */
  fun getApiBaseUrl(): String {
    // The base URL is normalized on every call rather than stored.
    return ColorSpaceConstants.normalize(context.baseUrl)
  }
}
