package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** List item of the quality selector: the chosen level with the cost and remaining credits of each level. */
data class QualityItem(
    val kind: QualityLevel,
    val highQualityCost: Int,
    val ultraQualityCost: Int,
    val highQualityRemaining: Int,
    val ultraQualityRemaining: Int
) : DelegateAdapterItem {
    // The form has one quality row.
    override fun id(): Any = "quality"
    override fun content(): Any = this

    enum class QualityLevel { HIGH, ULTRA }
}
