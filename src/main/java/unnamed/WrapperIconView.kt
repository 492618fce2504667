package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.icons.presentation.model.IconView

/**
 * View model for an IconView wrapped into a data class
 */
data class WrapperIconView(
    val iconView: IconView,
    val dataForView: List<DelegateAdapterItem>,
)
