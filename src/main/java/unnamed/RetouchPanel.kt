/*
 * Draws the image editor's retouch panel: a header, a two-tab switch between replace and erase, a
 * prompt field and a brush section. Every user action goes up through one untyped onAction
 * callback, which receives either the chosen RetouchMode or the prompt text, so the receiver has
 * to tell them apart by type. The prompt field shows the state's prompt and forwards edits only in
 * replace mode.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.daltarel.freepik.R

@Composable
fun RetouchEditor(
    state: ImageEditorViewModel.UiState,
    onAction: (Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    val mode = state.retouchMode

    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered per onAction so the tab click lambdas keep their identity across
        // recompositions and change only when the callback does.
        val onReplace = remember(onAction) { { onAction(RetouchMode.REPLACE) } }
        val onErase = remember(onAction) { { onAction(RetouchMode.ERASE) } }

        EditorToolHeader(EditorTool.RETOUCH)

        ButtonNft(
            tabs = listOf(
                TabOption(
                    label = stringResource(R.string.image_editor_retouch_replace),
                    isSelected = mode == RetouchMode.REPLACE,
                    onClick = onReplace,
                ),
                TabOption(
                    label = stringResource(R.string.image_editor_retouch_erase),
                    isSelected = mode == RetouchMode.ERASE,
                    onClick = onErase,
                ),
            ),
            enabled = true,
        )

        // Any mode other than REPLACE, including erase, takes the else branch below.
        if (mode == RetouchMode.REPLACE) {
            // The prompt is sent as a plain String through the same onAction used for mode
            // changes.
            val onPromptChange = remember(onAction) { { prompt: String -> onAction(prompt) } }
            RetouchPromptField(
                value = state.retouchPrompt,
                onValueChange = onPromptChange,
                singleLine = true,
                placeholderRes = R.string.image_editor_retouch_prompt_hint,
                modifier = Modifier,
            )
        } else {
            // In erase mode the field always shows an empty value with the erase hint, and its
            // no-op callback drops every edit, so the stored prompt is left as it was.
            RetouchPromptField(
                value = "",
                onValueChange = { },
                singleLine = false,
                placeholderRes = R.string.image_editor_retouch_erase_hint,
                modifier = Modifier,
            )
        }

        // Passes state.colorSpec as the brushSize argument and spaces the brush content 8dp apart;
        // the content gets the full state and the same onAction.
        wrapContent(
            brushSize = state.colorSpec,
            arrangement = Arrangement.spacedBy(8.dp),
        ) {
            RetouchBrushContent(state, onAction)
        }
    }
}

/**
 * Wraps the shared text input with full width, a 44dp minimum height and at most three lines,
 * resolving the placeholder from a string resource id.
 */
@Composable
fun RetouchPromptField(
    value: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean,
    placeholderRes: Int,
    modifier: Modifier = Modifier,
) {
    ActionIconGrid(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().heightIn(min = 44.dp),
        placeholder = stringResource(placeholderRes),
        singleLine = singleLine,
        maxLines = 3,
    )
}
