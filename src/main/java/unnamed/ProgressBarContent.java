/*
 * Compose content lambda that draws a slider state as a progress bar. It emits a 5-unit-high track
 * in startColor and, as its child, a box in endColor sized by the value's fraction of the slider
 * range. It returns Unit in every case.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;

public final class ProgressBarContent implements TriFunction {
    public final long startColor;
    public final long endColor ;

    public ProgressBarContent(long l, long l2) {
        this.startColor = l;
        this.endColor = l2;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object obj) {
        SliderState2 sliderState = (SliderState2) o;
        Composer composer = (Composer) o2;
        int changed = ((Number) obj).intValue();
        FloatRange floatRange = sliderState.valueRange;
        // If neither bit of mask 6 is set, the state's change status is computed and stored as 4
        // (changed) or 2 (unchanged); bit 8 selects changedInstance instead of changed.
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.changed(sliderState) : composer.changedInstance(sliderState)) ? 4 : 2;
        }
        // The body runs unless the flags report no change and the composer allows skipping;
        // otherwise the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // The fraction is the value's position in the range, for example 2.5 in 0..10 gives
            // 0.25; a range whose end is not above its start gives 0 and avoids dividing by zero.
            // Values outside the range are not clamped.
            float progress = floatRange.end > floatRange.start
                    ? (sliderState.valueState.getFloatValue() - floatRange.start) / (floatRange.end - floatRange.start)
                    : 0.0F;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier trackSize = androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F), 5.0F);
            RoundedShape shape = CornerShapes.DEFAULT;
            Modifier clippedTrack = UiHelpers.withBackgroundPadding(trackSize, shape);
            RectangleShapes.RectangleShape rectangle = RectangleShapes.rectangle;
            Modifier trackModifier = DefaultColors.background(clippedTrack, this.startColor, rectangle);
            IntrinsicMeasurePolicy2 measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.AlignmentPresets.TopStart, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ModifierUtilsKt.rememberModifier(composer, trackModifier);
            // Emitting a node requires an applier; without one, invalidApplier is called and the
            // code does not continue.
            if (composer.getApplier() == null) {
                ComposeUtilsKt.invalidApplier();
                throw null;
            }
            // Emits the track node; the progress fill is drawn as its child.
            composer.startReusableNode();
            // A new layout node is created while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(LayoutNode.b0);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals and key hash are set before initNode, and the
            // modifier after it.
            NodeUpdater.set(composer, UiNode.Companion.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, UiNode.Companion.setResolvedCompositionLocals, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, UiNode.Companion.setCompositeKeyHash, keyHashValue);
            NodeUpdater.initNode(composer);
            NodeUpdater.set(composer, UiNode.Companion.setModifier, materializedModifier);
            // The child repeats the track's modifier chain with progress in place of 1.0F and
            // endColor in place of startColor, so its extent follows the fraction.
            BoxLayout.box(DefaultColors.background(UiHelpers.withBackgroundPadding(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.d(modifierCompanion, progress), 5.0F), shape), this.endColor, rectangle), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
