/*
 * Renders one list cell per index, choosing by the kind byte: kind 0 draws a numbered camera-shot
 * badge, kind 1 a reference layer, and any other kind an editor image slot. The shared state is
 * cast differently for each kind, so kind, items and state must be passed as a matching set.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

class ContentSlotLambda(
	private val items: List<Any?>,
	private val state: Any?,
	private val onClick: (Any?) -> Unit,
	private val kind: Byte,
) : @Composable (scope: l77, Int) -> Unit {

	@Composable
	override fun invoke(scope: l77, index: Int) {
		when (kind) {
			0 -> {
				val cameraAngle = items[index] as CameraAngles
				// Badges count from one, so index 0 shows shot 1.
				val shotNumber = index + 1
				val isSelected = index == (state as ImageEditorViewModel2.UiState).selectedCameraShot
				CameraEditorPanels.cameraShotBadge(shotNumber, isSelected) { onClick(index) }
			}

			1 -> {
				val layer = items[index] as Layer
				val isSelected = (state as Set<*>).contains(layer.id)
				referenceItem(layer, isSelected) { onClick(layer) }
			}

			else -> {
				val version = items[index] as EditorVersion
				val stateHolder = state as up8
				// Keyed on the holder and the index, so the derived state is rebuilt only when
				// either of them changes.
				val isActive = remember(stateHolder, index) {
					derivedStateOf(HasStatusPredicate(stateHolder, index))
				}.value
				val isFirst = index == 0
				EditorPanels.ImageSlot(version, isActive, isFirst) { onClick(index) }
			}
		}
	}
}
