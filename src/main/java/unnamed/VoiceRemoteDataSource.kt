package unnamed

/**
 * A stock video's download options and the download link of one of them, as [VoiceResolver] asks
 * for them. Like [VideoDetailSource], no stock video API is in the tree yet, so nothing
 * implements it.
 */
interface VoiceRemoteDataSource {
    suspend fun fetchVoices(id: Int): Result2<List<VideoOption>>

    suspend fun submitVoice(token: String?, language: String, id: Int, optionId: Int): Result2<PagedWrapper<DownloadLink>>
}

/** The stored settings [VoiceResolver] reads the download language from. */
interface VoicePreferenceStore {
    val preferences: Preferences

    interface Preferences {
        suspend fun loadPreferredVoice(): String?
    }
}
