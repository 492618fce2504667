/*
 * Holds the adapter items for video generation options and an optional button status, both empty
 * by default.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class VideoGenerationOptionsWrapperView(
    val data: List<DelegateAdapterItem> = emptyList(),
    val buttonStatusView: GenerationButtonStatusView? = null
)
