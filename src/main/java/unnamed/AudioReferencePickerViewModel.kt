package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Lists the user's audio files for the audio reference picker: the History tab shows what the
 * audio tools made, the Uploads tab what the user uploaded (recent project files, first page).
 */
class AudioReferencePickerViewModel(
    private val api: FreepikApi,
) : BaseViewModel() {

    /** The picker's tabs, in the order they are added to the tab layout. */
    enum class Tab { HISTORY, UPLOADS }

    private val _creations = MutableStateFlow<List<DelegateAdapterItem>>(emptyList())
    val creations: StateFlow<List<DelegateAdapterItem>> = _creations.asStateFlow()

    var selectedTab: Tab = Tab.HISTORY
        private set

    suspend fun selectTab(tab: Tab) {
        selectedTab = tab
        preload(tab)
    }

    /** A failure empties the list; an answer for a tab no longer selected is dropped. */
    suspend fun preload(tab: Tab) {
        val uploads = tab == Tab.UPLOADS
        val result = tryPikasoCall {
            api.getRecentFiles(
                1, PAGE_SIZE,
                if (uploads) null else listOf(UPLOAD_TOOL),
                if (uploads) listOf(UPLOAD_TOOL) else null,
                listOf(AUDIO_FILE_TYPE), null, null, null, null, null, null,
            ).data.orEmpty().mapNotNull { it.creation?.toDomain(index = 1)?.toView() }
        }
        if (tab != selectedTab) return
        _creations.value = when (result) {
            is Result2.Success -> result.value
            is Result2.Failure -> emptyList()
        }
    }

    private companion object {
        const val PAGE_SIZE = 30
        const val UPLOAD_TOOL = "upload"
        const val AUDIO_FILE_TYPE = "audio"
    }
}
