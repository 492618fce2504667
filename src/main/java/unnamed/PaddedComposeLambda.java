/*
 * Holds three composable bodies behind one TriFunction, chosen by variant. Variant 0 draws an
 * episode view's moreFromTitle with padding, 1 draws a lazy list for a production view with padded
 * content and small spacing, and any other value emits a layout node with BoxLayout's top-start
 * measure policy holding action content. The padding float is used by all three, and target holds
 * the object each variant reads, cast to the type that variant expects. The two-argument
 * constructor always gives variant 0; the three-argument one takes the variant as given.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import com.daltarel.freepik.R;

public final class PaddedComposeLambda implements TriFunction {
    public final byte variant;
    public final float padding;
    /**
     * Typed as Object because its type depends on variant: OriginalEpisodeDetailView,
     * ProductionDetailView or NoArgFunction; a mismatch throws ClassCastException in invoke.
     */
    public final Object target;

    /**
     * Fixes variant to 0, so target here is always an OriginalEpisodeDetailView.
     */
    public PaddedComposeLambda(OriginalEpisodeDetailView originalEpisodeDetailView, float padding) {
        this.variant = 0;
        this.target = originalEpisodeDetailView;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0: {
                OriginalEpisodeDetailView originalEpisodeDetailView = (OriginalEpisodeDetailView) this.target;
                ListItemScope itemScope = (ListItemScope) scopeArg;
                Composer2 composer = (Composer2) composerArg;
                int changed = (Integer) flagsArg;
                itemScope.getClass();
                // Variant 0 never asks the composer about itemScope, so the skip test only uses
                // the caller's bits, masked with 17 and compared with 16.
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                String title = originalEpisodeDetailView.moreFromTitle;
                float top = DimenResources.dimensionResource(composer, R.dimen.gap_triple);
                float bottom = DimenResources.dimensionResource(composer, R.dimen.gap_small);
                float f = this.padding;
                // padding is passed in the first and third positions, with gap_triple second and
                // gap_small fourth.
                ResourceConfigurationParser modifier = PaddingUtils.padding(ResourceConfigurationParser.Companion.INSTANCE, f, top, f, bottom);
                // The text style comes from the theme tokens read through ColorsKey, so it follows
                // the current theme.
                AppTextStyle style = ((ThemeTokens) composer.consume(ColorTokensKt.ColorsKey)).titleStyle;
                TextComponent.text(title, modifier, ColorResources.resolveColor(composer, R.color.mc_text_foreground_1), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ProductionDetailView productionDetailView = (ProductionDetailView) this.target;
                ListItemScope itemScope = (ListItemScope) scopeArg;
                Composer2 composer = (Composer2) composerArg;
                int changed = (Integer) flagsArg;
                itemScope.getClass();
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                ContentPadding contentPadding = PaddingUtils.paddingValues(this.padding, 0.0f, 2);
                float spacing = DimenResources.dimensionResource(composer, R.dimen.gap_small);
                ArrangementSpec.SpacedAligned arrangement = new ArrangementSpec.SpacedAligned(spacing, true, new ListenerDispatcher((byte) 24));
                // Remembering the item lambda keeps the same instance across recompositions, so
                // lazyList gets stable content until productionDetailView changes.
                boolean viewChanged = composer.changed(productionDetailView);
                Object content = composer.rememberedValue();
                // Recreate the item content only when the view changed or nothing was remembered yet
                if (viewChanged || content == Composer2.Companion.EMPTY) {
                    content = new LambdaDispatcher2(productionDetailView, (byte) 25);
                    composer.updateRememberedValue(content);
                }
                LazyListComponent.lazyList(null, null, contentPadding, arrangement, null, null, false, null, (OneArgFunction) content, composer, 0, 491);
                return UnitValue.INSTANCE;
            }
            default: {
                NoArgFunction noArgFunction = (NoArgFunction) this.target;
                LayoutScope layoutScope = (LayoutScope) scopeArg;
                Composer2 composer = (Composer2) composerArg;
                int changed = (Integer) flagsArg;
                layoutScope.getClass();
                // Same changed-bit handling as for a row scope: if bits 2 and 4 are clear, the
                // composer decides and 4 or 2 is set.
                if ((6 & changed) == 0) {
                    changed |= composer.changedInstance(layoutScope) ? 4 : 2;
                }
                if (!composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                ResourceConfigurationParser modifier = LayoutScope.modifierOf(layoutScope);
                MeasurePolicy2 measurePolicy = BoxLayout.measurePolicy(Alignments.Companion.TOP_START, false);
                int keyHash = Long.hashCode(composer.getCompositeKeyHash());
                LocalValuesMap localValuesMap = composer.getCurrentCompositionLocalMap();
                ResourceConfigurationParser composedModifier = ModifierUtilsKt.composeModifier(composer, modifier);
                ComposeNode.COMPANION.getClass();
                // Emitting a node needs an applier; without one invalidApplier is called, and the
                // throw null that follows would raise NullPointerException if it ever returned.
                if (composer.getApplier() == null) {
                    PaddingUtils.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // A new layout node is created while inserting; on recomposition the existing node
                // is reused.
                if (composer.getInserting()) {
                    composer.createNode(LayoutNode.b0);
                } else {
                    composer.useNode();
                }
                // Properties are written in a fixed order, with the modifier set only after the
                // refresh call.
                NodeUpdater.set(composer, ComposeNode.Companion.SET_MEASURE_POLICY, measurePolicy);
                NodeUpdater.set(composer, ComposeNode.Companion.SET_LOCAL_VALUES, localValuesMap);
                NodeUpdater.set(composer, ComposeNode.Companion.SET_KEY_HASH, Integer.valueOf(keyHash));
                NodeUpdater.refresh(composer);
                NodeUpdater.set(composer, ComposeNode.Companion.SET_MODIFIER, composedModifier);
                // Children are emitted between startReusableNode and endNode, so actionContent
                // becomes this node's content; leaving out endNode would unbalance the composer's
                // groups.
                ContentComponents.actionContent(this.padding, noArgFunction, composer, 0);
                composer.endNode();
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Used for variants 1 and 2; the caller must pass a target of the type that variant casts to.
     */
    public PaddedComposeLambda(float f, Object obj, byte b) {
        this.variant = b;
        this.padding = f;
        this.target = obj;
    }
}
