package unnamed

import androidx.annotation.StringRes

/**
 * A UI feedback message: a string resource [resId] with its format [args] and whether it reports an error.
 */
data class UiMessage(
    @StringRes val resId: Int,
    val args: List<Any> = emptyList(),
    val isError: Boolean = false,
)
