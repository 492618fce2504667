/*
 * Turns the formats stored in a saved Bundle into list rows with readable size labels, then
 * appends a final zip-download row. loadFormats reads the list, keeps the raw items in formats,
 * builds labelled copies and publishes one finished UiState through the read-only uiStateStream.
 * Until loadFormats runs, observers see the default state, with loading true and an empty list.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FormatListViewModel(
    private val resourceProvider: ResourceProvider,
) : BaseViewModel() {

    private val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiStateStream: StateFlow<UiState> = uiStateFlow.asStateFlow()

    private var formats: List<FormatDetailItem> = emptyList()

    data class UiState(
        val loading: Boolean = true,
        val formatList: List<DelegateAdapterItem> = emptyList(),
        val errorMsg: Int? = null,
    )

    fun loadFormats(savedState: Bundle?) {
        // A null Bundle or a missing key gives an empty list, so the published list then holds
        // only the zip row.
        val formatList = savedState
            ?.let {
                // The typed getter exists from API 33 onward; older versions fall back to the
                // deprecated form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList("freepik:formats", FormatDetailItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<FormatDetailItem>("freepik:formats")
                }
            }.orEmpty()

        formats = formatList

        val formatDetailItems = formatList.map { formatDetail ->
            val bytes = formatDetail.size.toDouble()
            val kilobytes = bytes / 1024.0
            val megabytes = kilobytes / 1024.0

            // Picks the largest unit that reaches 1: 1,572,864 bytes gives 1.5 MB, 2,048 gives 2
            // KB and 500 gives 500 Bytes.
            val label = when {
                megabytes >= 1 -> String.format(Locale.getDefault(), "%.1f MB", megabytes)
                kilobytes >= 1 -> String.format(Locale.getDefault(), "%.0f KB", kilobytes)
                else -> String.format(Locale.getDefault(), "%d Bytes", formatDetail.size)
            }

            FormatDetailItem(
                formatId = formatDetail.formatId,
                size = formatDetail.size,
                name = formatDetail.name,
                description = label,
            )
        }

        val items = buildList<DelegateAdapterItem> {
            addAll(formatDetailItems)
            // The zip row uses -1 for both id and size, and its name and description come from
            // string resources.
            add(
                FormatDetailItem(
                    formatId = -1,
                    size = -1,
                    name = resourceProvider.getString(R.string.download_zip),
                    description = resourceProvider.getString(R.string.zip_description),
                )
            )
        }

        uiStateFlow.value = UiState(loading = false, formatList = items)
    }
}
