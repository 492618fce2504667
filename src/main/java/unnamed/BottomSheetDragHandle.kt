package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.daltarel.freepik.R

object BottomSheetDragHandle {

    /**
     * DragHandle does not use these; its defaults come from SheetTokens.
     */
    val handleWidth = 640.dp

    val handleHeight = 56.dp

    val sheetPeekHeight = 125.dp

    /**
     * Displays a drag handle to indicate to a user that it is possible to drag the bottom sheet up
     * and down.
     *
     * @param modifier the [Modifier] to be applied to this drag handle
     * @param width the width of this drag handle [Dp]
     * @param height the height of this drag handle [Dp]
     * @param shape the shape of this drag handle [Shape]
     * @param color the color of this drag handle [Color]
     */
    @Composable
    fun DragHandle(
        modifier: Modifier = Modifier,
        width: Dp = SheetTokens.DragHandleWidth,
        height: Dp = SheetTokens.DragHandleHeight,
        shape: Shape = MaterialTheme.shapes.extraLarge,
        color: Color = SheetTokens.DragHandleColor.value
    ) {
        // Read here because stringResource is composable and cannot be called inside the semantics
        // lambda.
        val bottomSheetPaneTitle = stringResource(R.string.m3c_bottom_sheet_drag_handle_description)
        Surface(
            modifier = modifier
                .padding(vertical = 22.dp)
                .semantics(mergeDescendants = false) {
                    contentDescription = bottomSheetPaneTitle
                },
            shape = shape,
            color = color
        ) {
            // The Box gives the Surface its size; the Surface has no content of its own.
            Box(Modifier.size(width = width, height = height))
        }
    }
}
