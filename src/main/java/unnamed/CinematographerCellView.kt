/*
 * A delegate-adapter list item that carries a camera label, a summary and an optional preview URL,
 * and whose content() packs those three fields into a nested data class.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CinematographerCellView(
    @JvmField val cameraLabel: String,
    @JvmField val summary: String,
    @JvmField val previewUrl: String?,
) : DelegateAdapterItem {
    /**
     * The id is a fixed string, so every instance of this cell reports the same identity.
     */
    override fun id(): Any = "cinematographer_cell"
    override fun content(): Any = CinematographerCellContent(cameraLabel, summary, previewUrl)

    data class CinematographerCellContent(
        @JvmField val cameraLabel: String,
        @JvmField val summary: String,
        @JvmField val previewUrl: String?,
    )
}
