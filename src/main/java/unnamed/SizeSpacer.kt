/*
 * Composable spacer whose width and height are given as plain floats and read as dp.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun SizeSpacer(width: Float, height: Float) = Spacer(Modifier.size(width.dp, height.dp))
