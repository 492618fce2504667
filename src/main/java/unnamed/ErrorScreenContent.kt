/*
 * Renders one text field from settings fixed at construction. Invoking the instance passes them to
 * BasicTextField, adds top padding when there is a leading icon, tags the field for tests while in
 * error and picks the cursor colour. Drawing around the inner field is handed to
 * ErrorScreenDecoration, which gets the same state.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSp
import com.daltarel.freepik.R

@Suppress("LongParameterList")
class ErrorScreenContent(
    val modifier: Modifier,
    val leadingIcon: (@Composable () -> Unit)?,
    val isError: Boolean,
    val colors: FieldColors,
    val message: String,
    val onAction: (String) -> Unit,
    val expanded: Boolean,
    val textStyle: TextStyle,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val action: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val shape: Shape,
) {
    /**
     * Reads the theme, density and string resources, so it can only be called inside composition.
     */
    @Composable
    operator fun invoke() {
        // With a leading label the field is moved down by half of the label's line height
        val centeredLeading = leadingIcon?.let {
            // Merging descendants makes the field and its children report as one accessibility
            // node.
            val semanticsModifier = Modifier.semantics(mergeDescendants = true) {}
            val lineHeight = MaterialTheme.typography.bodySmall.lineHeight
            // Falls back to LabelTokens.LineHeight when the bodySmall line height is not in sp,
            // for example when it is unspecified.
            val labelLineHeight = if (lineHeight.isSp) lineHeight else LabelTokens.LineHeight
            // A 16sp line height at font scale 1 and density 1 gives 8dp of top padding.
            semanticsModifier
                .padding(top = with(LocalDensity.current) { labelLineHeight.toDp() } / 2f)
        } ?: Modifier

        // The caller's modifier comes first, so its own padding or size sits outside the added
        // offset.
        val leading = modifier.then(centeredLeading)

        val errorText = stringResource(R.string.default_error_message)

        // The test tag is the localised default error text and is set only while isError is true.
        // The field is never smaller than 280 by 56 dp.
        val buttonModifier = (if (isError) leading.semantics { testTag = errorText } else leading)
            .defaultMinSize(minWidth = 280.dp, minHeight = 56.dp)

        // Editing is possible only while expanded is true. Each edit sends the new text to
        // onAction, and the field keeps showing message.
        BasicTextField(
            value = message,
            onValueChange = onAction,
            modifier = buttonModifier,
            enabled = expanded,
            readOnly = false,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(if (isError) MaterialTheme.colorScheme.error else colors.dragHandleColor),
            decorationBox = { innerTextField ->
                ErrorScreenDecoration(
                    message,
                    expanded,
                    singleLine,
                    visualTransformation,
                    interactionSource,
                    isError,
                    leadingIcon,
                    action,
                    trailingIcon,
                    colors,
                    shape,
                )(innerTextField)
            }
        )

    }
}
