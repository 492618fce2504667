package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The download options of one stock icon (IconDownloadOptionsFragment): SVG, then PNG in every
 * size. PNGs are free; the SVG is free only for a free-SVG icon, else the user's premium access
 * decides.
 */
class IconDownloadOptionsViewModel(
    private val accessResolver: ResourceContentAccessResolver,
) : BaseViewModel() {

    data class State(
        val data: List<DelegateAdapterItem>? = null,
        val imageUrl: String? = null,
    )

    val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    var iconId = 0
    var isFreeSvg = false

    /** The option tapped, kept while the storage permission is asked; cleared once its download starts. */
    var selectedOption: IconDownloadOptionView? = null

    /** True once a download of this icon was started from here. */
    var isAlreadyDownloading = false

    /** The icon's preview image, which the download screen shows. */
    val image: String?
        get() = state.value.imageUrl

    fun loadDownloadOptions() {
        viewModelScope.launch {
            val svgAccess = if (isFreeSvg) ResourceContentAccess.FREE else accessResolver.resolveAccess(isPremium = true)
            val options = listOf(IconDownloadOptionView(iconId, svgAccess, ImageFormat.SVG, null)) +
                IconSizes.entries.map { size -> IconDownloadOptionView(iconId, ResourceContentAccess.FREE, ImageFormat.PNG, size) }
            mutableState.update { it.copy(data = options) }
        }
    }

    /** Keeps [option] as the one to download. */
    fun getOption(option: IconDownloadOptionView) {
        selectedOption = option
    }
}
