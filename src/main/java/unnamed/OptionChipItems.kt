package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringResource
import com.daltarel.freepik.R
import kotlin.enums.EnumEntries

/**
 * Adds one selectable chip per position, marking the selected one.
 */
internal inline fun LazyListScope.positionItems(
    entries: EnumEntries<EnumPositionValue>,
    selectedPosition: EnumPositionValue,
    crossinline onItemClick: (EnumPositionValue) -> Unit,
) = items(entries) { position: EnumPositionValue ->
    PositionChip(
        resourceName = stringResource(position.labelRes),
        isSelected = position == selectedPosition,
        onClick = { onItemClick(position) },
    )
}

/**
 * Adds one selectable chip per resize option; an option without a ratio is shown as the custom one.
 */
internal inline fun LazyListScope.resizeOptionItems(
    options: ArrayList<ResizeOption>,
    selectedOption: ResizeOption,
    crossinline onItemClick: (ResizeOption) -> Unit,
) = items(options) { option: ResizeOption ->
    val isCustom = option.ratio == null
    // The selection check compares names rather than instances, so an equal-named copy of the
    // selected option still shows as selected. A custom option, one without a ratio, gets the
    // localized label, and every other option shows its name as it is.
    ResizeOptionChip(
        resourceName = if (isCustom) stringResource(R.string.image_editor_resize_custom) else option.name,
        isSelected = option.name == selectedOption.name,
        onClick = { onItemClick(option) },
    )
}
