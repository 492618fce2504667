/*
 * Composes one of two small visuals chosen by a byte: a labelled progress bar driven by a slider
 * state, or a moving gradient band. Both use the two stored colors; label holds a String for
 * variant 0 and a value holder otherwise. Each body reads the changed flags, asks the composer
 * whether to run and otherwise skips its group.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.graphics.Brush;
import kotlin.Unit;
import androidx.compose.ui.unit.Density;

public final class ProgressLabelLambda implements TriFunction {
    /**
     * 0 selects the progress bar; any other value selects the gradient band.
     */
    public final byte variant;
    public final long startColor;
    public final long endColor;
    /**
     * Typed per variant: cast to String in case 0 and to ValueHolder4 in default, so a mismatch
     * throws ClassCastException.
     */
    public final Object label;

    public ProgressLabelLambda(long startColor, long endColor, Object label, byte variant) {
        this.variant = variant;
        this.startColor = startColor;
        this.endColor = endColor;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p2, Object p3, Object p4) {
        byte var2 = this.variant;
        // Stays 0 when the slider range is empty or inverted.
        float progress = 0f;
        Object label = this.label;
        long endColor = this.endColor;
        long startColor = this.startColor;
        switch (var2) {
            case 0: {
                String labelText = (String) label;
                SliderState2 mstate = (SliderState2) p2;
                MediaController $composer = (MediaController) p3;
                int changedFlags = (Integer) p4;
                mstate.getClass();
                PropertyTransformationHelper mvt = mstate.steps;
                if ((changedFlags & 6) == 0) {
                    // When bit 8 is set the state is compared with changedInstance, otherwise with
                    // changed; the result then sets 4 or 2.
                    changedFlags |= ((changedFlags & 8) == 0 ? $composer.changed(mstate) : $composer.changedInstance(mstate)) ? 4 : 2;
                }
                if ($composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    float end = mvt.endInclusive;
                    float start = mvt.start;
                    float range = end - start;
                    // Fraction of the range reached, clamped to 0..1: start 0, end 200 and value
                    // 50 give 0.25; value 250 gives 1.25, clamped to 1. A range of 0 or less skips
                    // the division.
                    if (range > 0f) {
                        progress = MathUtils2.clamp((mstate.animatedValue.getFloatValue() - start) / range, 0f, 1f);
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier clip = UiHelpers.withBackgroundPadding(androidx.compose.foundation.layout.b.e(
                            androidx.compose.foundation.layout.b.d(companion, 1f), 36f), CornerShapes.fromRadius(10f));
                    ShapeDefaults.DefaultShape shape = ShapeDefaults.DEFAULT_SHAPE;
                    // The outer track is painted with startColor; the inner box uses endColor with
                    // progress as its size factor in place of 1, so it covers the reached
                    // fraction.
                    Modifier track = BackgroundModifiers.background(clip, startColor, shape);
                    MeasurePolicy2 measurePolicy = BoxMeasure.measurePolicy(Alignment.AlignmentPresets.CenterStart, false);
                    int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHash());
                    LocalValueMap localMap = $composer.getCurrentLocalMap();
                    Modifier materialized = ModifierUtilsKt.rememberModifier($composer, track);
                    ComposeNode.Companion.getClass();
                    // Without an applier the helper throws, so no node is created.
                    if ($composer.getApplier() == null) {
                        ComposerChecks.throwInvalidApplier();
                        throw null;
                    }
                    // Starts a layout node, creating one on first insert and reusing it otherwise;
                    // the setters then push measure policy, locals, key hash and modifier, and
                    // endNode closes it after the children.
                    $composer.startNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(LayoutNode.b0);
                    } else {
                        $composer.useNode();
                    }
                    Updater.set($composer, ComposeNode.Setters.SetMeasurePolicy, measurePolicy);
                    Updater.set($composer, ComposeNode.Setters.SetDensity, localMap);
                    Integer keyHash = compositeKeyHash;
                    Updater.set($composer, ComposeNode.Setters.SetCompositeKeyHash, keyHash);
                    Updater.initialize($composer);
                    Updater.set($composer, ComposeNode.Setters.SetModifier, materialized);
                    BoxMeasure.box(BackgroundModifiers.background(UiHelpers.withBackgroundPadding(
                            androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.d(companion,
                                    progress), 36f), CornerShapes.fromRadius(10f)), endColor, shape), $composer, 0);
                    // Label style: 13 sp and semibold, built on the editor's base text style.
                    MyTextStyle type = MyTextStyle.create(ImageEditorPromptKt.baseTextStyle, 0L, IntUtils.spValue(13),
                            FontWeight.SemiBoldWeight, null, 0L, 0L, null, null, 16777209);
                    long textColor = ThemeColorKt.resolveThemeColor($composer,
                            com.daltarel.freepik.R.color.mc_text_foreground_1);
                    // Label text is indented 12 from the start and drawn in the theme foreground
                    // color after the fill.
                    Text.drawText(labelText, PaddingModifiers.padding(companion, 12f, 0f, 0f, 0f, 14), textColor, 0L, null,
                            0L, null, 0L, 0, false, 1, 0, null, type, $composer, 48, 27648, 106488);
                    $composer.endNode();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ValueHolder4 valueHolder2 = (ValueHolder4) label;
                FloatAnimationSpec spec = (FloatAnimationSpec) p2;
                MediaController $composer = (MediaController) p3;
                int changedFlags = (Integer) p4;
                spec.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= $composer.changed(spec) ? 4 : 2;
                }
                if ($composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    // Band width in pixels, from the spec's start value converted through the
                    // current density.
                    float width = ((Density) $composer.consume(ConfigKeys.LocalDensity)).dpToPx(spec.getStartValue());
                    // Maps the holder's value from 0..1 to -width..width: with width 100, value 0
                    // gives -100, 0.5 gives 0 and 1 gives 100, so the band sweeps across.
                    float offset = (((Number) valueHolder2.getValue()).floatValue() * 2.0F - 1.0F) * width;
                    // Colors run start, end, start so the middle holds endColor; each point packs
                    // x into the high 32 bits and y, 0, into the low 32 bits as float bits,
                    // spanning offset to offset + width.
                    Brush linearGradient = BrushFactory.Defaults.linearGradient(BrushFactory.Companion,
                            UiHelpers.listOfAll(new ColorValue[]{new ColorValue(startColor), new ColorValue(endColor),
                                    new ColorValue(startColor)}),
                            (long) Float.floatToRawIntBits(offset) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(offset + width) << 32
                                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL, 8);
                    BoxMeasure.box(BackgroundModifiers.brushBackground(androidx.compose.foundation.layout.b.c,
                            linearGradient, null, 6), $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
