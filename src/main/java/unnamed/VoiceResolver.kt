/*
 * Fetches a node's available voices, picks one and submits it, using the stored preferred voice as
 * the language. It returns the URL from the response. Remote failures pass through with their
 * value. An empty voice list, or a missing or empty URL, becomes ApiError.MessageError.
 */
package unnamed

class VoiceResolver(
	private val remote: VoiceRemoteDataSource,
	private val store:  VoicePreferenceStore,
	private val config: RepositoryHolder
) {
	suspend operator fun invoke(
		nodeId:         Int,
		preferredQuality: VideoResolution
	): Result2<String> {
		val avail = when (val r = remote.fetchVoices(nodeId)) {
			is Result2.Success -> r.data
			is Result2.Failure -> return Result2.Failure(r.value)
		}
		
		// The selection falls back from the requested quality label to 1080p, then to the first
		// voice.
		val best = avail.firstOrNull { it.quality == preferredQuality.label }
			?: avail.firstOrNull { it.quality == VideoResolution._1080P.label }
			?: avail.firstOrNull()
			?: return Result2.Failure(ApiError.MessageError())
		
		// With no stored preference, an empty language string is submitted.
		val language = store.preferences.loadPreferredVoice() ?: ""
		
		return when (val res = remote.submitVoice(config.repository.accessToken, language, nodeId, best.id)) {
			is Result2.Success -> {
				if (res.data.data?.url.isNullOrEmpty()) {
					Result2.Failure(ApiError.MessageError())
				} else {
					Result2.Success(res.data.data!!.url)
				}
			}
			is Result2.Failure -> Result2.Failure(res.value)
		}
	}
}
