/*
 * Passes its captured fields unchanged to DropDownMenu, with 384 as the changed flags.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ContentLambda3(
	val modifier: Modifier,
	val checkedState_: MutableState<Boolean>,
	val interactionSource_: StateSource<InteractionData>,
	val colors: ColorSet,
	val elevation: OutlineCreator,
	val packedValue: Long,
	val floatValue: Float,
	val content: @Composable () -> Unit
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		// o gets bit 0 of changed and whether its low two bits differ from 2 (false for changed =
		// 2 or 6); if o returns false, B() runs instead of drawing.
		if (composer.o(changed and 1, (changed and 3) != 2)) {
			DropDownMenu(modifier, checkedState_, interactionSource_, colors, elevation, packedValue, floatValue, content, composer, 384)
		} else {
			composer.B()
		}
	}
}
