/*
 * Adapter item for a switch option: its id is the option type, its content bundles title,
 * description and active state in an equatable data class, and its accessibility label reads the
 * title with ON or OFF.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ImageGeneratorSwitchOptionView(
    val option: OptionType,
    val title: String,
    val description: String,
    val isActive: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = option
    override fun content(): Any = Content(title, description, isActive)

    override fun accessibilityLabel(): String = "Switch: $title ${if (isActive) "ON" else "OFF"}"

    data class Content(val title: String, val description: String, val isActive: Boolean)
}
