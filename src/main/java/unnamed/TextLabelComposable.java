/*
 * Draws the held string as a Compose text label in one of two styles picked by the kind byte. Kind
 * 0 emits a box layout node with a rounded, card-coloured background and padding, and draws the
 * text inside it at 13 sp in the foreground colour. Any other kind draws the text alone in the
 * theme's bodyLarge style. Both branches skip to the group end when the changed flags allow
 * skipping.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import com.daltarel.freepik.R;

public final class TextLabelComposable implements TwoArgFunction {
    public final byte kind;
    public final String text;

    public TextLabelComposable(String str, byte kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = false;
        byte kind = this.kind;
        String str = this.text;
        switch (kind) {
            case 0:
                Composer2 composer2 = (Composer2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The Integer argument is Compose's changed bitmask: (flags & 3) == 2 means the
                // inputs are unchanged, so the body may be skipped; bit 0 is passed along with it.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The clip to rounded corners comes before the background, so the card colour
                    // is drawn rounded. Padding of 12 is added afterwards, so the inner space lies
                    // inside the coloured area.
                    ComposeTheme background = ModifierUtilsKt.background(ClipUtils.clip(androidx.compose.foundation.layout.b.r(ComposeTheme.Companion.INSTANCE, 0.0f, 260.0f, 1), RoundedShapes.rounded(8.0f)), ColorResources.colorResource(composer2, R.color.mc_surface_card), RectangleShapes.RECTANGLE);
                    ComposeTheme modifier = PaddingUtils.padding(background, 12.0f);
                    MeasurePolicy2 measurePolicy = BoxLayout.measurePolicy(Alignments.Companion.TOP_START, false);
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHash());
                    LocalValuesMap localValues = composer2.getCurrentLocals();
                    ComposeTheme materialized = ComposedModifiers.materialize(composer2, modifier);
                    ComposeNode.COMPANION.getClass();
                    // A node can only be emitted when the composer has an applier; otherwise the
                    // invalid-applier error path runs.
                    if (composer2.getApplier() == null) {
                        PaddingUtils.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    // On first composition a new layout node is created, and on recomposition the
                    // existing one is reused. The setters below then refresh its measure policy,
                    // locals, key hash and modifier either way.
                    if (composer2.isInserting()) {
                        composer2.createNode(LayoutNode.b0);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_MEASURE_POLICY, measurePolicy);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_LOCALS, localValues);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_KEY_HASH, Integer.valueOf(hashCode));
                    ComposerSetters.initKeyHash(composer2);
                    ComposerSetters.set(composer2, ComposeNode.Setters.SET_MODIFIER, materialized);
                    // Only the font size is changed from the default style.
                    TextStyling style = TextStyling.copy(EffectRunner.defaultStyle, 0L, TextUnits.sp(13), null, null, 0L, 0L, null, null, 16777213);
                    long color = ColorResources.colorResource(composer2, R.color.mc_text_foreground_1);
                    TextComponent.text(str, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer2, 0, 0, 131066);
                    // endNode closes the node opened by startReusableNode, so the two calls must
                    // stay paired.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                Composer2 composer22 = (Composer2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer22.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    z = true;
                }
                if (z) {
                    // bodyLarge is read from the typography provided through the composition, so
                    // the label follows the current theme.
                    TextStyling bodyLarge = ((TypographyTokens) composer22.consume(ColorTokensKt.ColorsKey)).bodyLarge;
                    TextComponent.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyLarge, composer22, 0, 0, 131070);
                } else {
                    composer22.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
