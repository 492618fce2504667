/*
 * Draws a labelled selection field: an optional caption above a rounded row showing the selected
 * option's label and an arrow. Tapping the row opens a DropdownMenu anchored to it, and picking an
 * option passes that option's key to onValueChange and closes the menu. Only the open/closed flag
 * lives here; the selection itself is the caller's, so a new choice shows only after the caller
 * passes it back as selectedValue.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltarel.freepik.R

@Composable
fun DropdownField(
    stringResId: String?,
    selectedValue: String,
    options: List<ItemKey>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    exposedDropdown: Boolean = true,
) {
    // The menu starts closed; remember keeps the flag across recompositions but not across
    // configuration changes.
    var expanded by remember {
        mutableStateOf(false)
    }
    // Falls back to the first option when the selected value has no labelled match.
    val selectedLabel = options.firstOrNull { key -> key.key == selectedValue }?.label
        ?: options.firstOrNull()?.label
        ?: ""
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // stringResId is shown directly as the caption text and omitted when null; the 4dp spacing
        // applies only between children.
        if (stringResId != null) {
            Text(
                text = stringResId,
                color = colorResource(R.color.mc_text_foreground_2),
                style = AppTextStyles.regular.copy(fontSize = 13.sp)
            )
        }
        Box {
            // clip comes before background so the fill is rounded, and padding follows clickable
            // so the whole padded row reacts; with exposedDropdown false the row is drawn but
            // never opens the menu.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.mc_surface_panel))
                    .clickable(enabled = exposedDropdown) { expanded = true }
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = selectedLabel,
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.mc_text_foreground_1),
                    style = AppTextStyles.regular.copy(fontSize = 15.sp, fontWeight = FontWeight.Medium)
                )
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(R.color.mc_text_foreground_2)
                )
            }
            // The Box anchors the menu to the row; dismissing it by tapping outside or pressing
            // back closes it without changing the selection.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.background(colorResource(R.color.mc_surface_card))
            ) {
                // Each item shows its label, or an empty text when the label is null, with medium
                // weight for the selected key; a click reports the key, not the label.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = option.label.orEmpty(),
                                fontWeight = if (option.key == selectedValue) FontWeight.Medium else FontWeight.Normal
                            )
                        },
                        onClick = {
                            onValueChange(option.key)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}
