/*
 * Composable body that lays out the edit-job tab bar inside the constraints it is given. It works
 * out each tab's width from the maximum width, then emits a clipped row node whose size animates.
 * Inside the row it places a block whose visibility animates, plus the tab row itself. The enabled
 * flag drives visibility, while tabState, expanded, onSelect and the computed width go to both
 * children.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabBarContent implements TriFunction {
   public final boolean enabled;
   public final EditJobType tabState;
   public final boolean expanded;
   public final Function1 onSelect;

   public TabBarContent(boolean enabled, EditJobType tabState, boolean expanded, Function1 onSelect) {
      this.enabled = enabled;
      this.tabState = tabState;
      this.expanded = expanded;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      ConstraintsScope scope = (ConstraintsScope)scopeArg;
      NodeComposer composer = (NodeComposer)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      // If the caller has not settled the scope's change bits (mask 6), it records 4 when the
      // scope changed and 2 when it did not.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // The body runs unless the 0x13 bits read exactly 18 and bit 1 is clear; in that case the
      // group is skipped.
      if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
         EditJobType.Companion.getClass();
         int itemCount = EditJobType.items.size();
         // 20 covers the 10 padding applied on each side of the row below.
         float availableWidth = scope.getMaxWidth() - 20.0F;
         float totalSpacing = 8.0F * itemCount;
         DpValue maxItemWidth = new DpValue(48.0F);
         float slotCount = itemCount + 1;
         DpValue fittedWidth = new DpValue((availableWidth - totalSpacing) / slotCount);
         // Each tab is at most 48 wide, otherwise an even share of the free width.
         float itemWidth = (maxItemWidth.compareTo(fittedWidth) > 0 ? fittedWidth : maxItemWidth).value;
         ArrangementHost.Spacing spacing = new ArrangementHost.Spacing(6.0F, true, new MultiAdapter((byte)4));
         // The row is slotCount tab widths plus spacing, so 4 items at width 48 give 5 * 48 + 32 =
         // 272 inside the padding.
         Modifier rowModifier = androidx.compose.foundation.layout.b.q(PaddingHelpers.padding(Modifier.Companion, 10.0F), slotCount * itemWidth + totalSpacing);
         TweenAnimation sizeTween = AnimationFactory.createTweenSpec(220, 0, null, 6);
         // Clipping keeps content inside the row while its size animates.
         Modifier animatedModifier = ClipHelpers.clipToBounds(rowModifier).then(new AnimateContentSizeElement(sizeTween, AlignmentValues.Companion.contentSizeAlignment));
         RowPolicy measurePolicy = RowPolicies.rowMeasurePolicy(spacing, AlignmentValues.Companion.rowAlignment, composer, 6);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         LocalValuesMap localMap = composer.getLocalMap();
         Modifier materialized = ComposedModifiers.materialize(composer, animatedModifier);
         UiNodeOps.Companion.getClass();
         // Emitting a node needs an applier, so without one this throws before any node is
         // started.
         if (composer.getApplier() == null) {
            ComposeUtilsKt.throwInvalidApplier();
            throw null;
         }

         composer.startReusableNode();
         // A new LayoutNode is created only while inserting; on recomposition the existing node is
         // reused.
         if (composer.isInserting()) {
            composer.createNode(LayoutNode.b0);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, UiNodeOps.Setters.setMeasurePolicy, measurePolicy);
         NodeUpdater.set(composer, UiNodeOps.Setters.setLocalMap, localMap);
         Integer keyHashValue = keyHash;
         NodeUpdater.set(composer, UiNodeOps.Setters.setKeyHash, keyHashValue);
         NodeUpdater.applyPending(composer);
         NodeUpdater.set(composer, UiNodeOps.Setters.setModifier, materialized);
         EnterTransitionSpec enter = VisibilityTransitions.enter(AnimationFactory.createTweenSpec(220, 90, null, 4), 2);
         ExitTransitionSpec exit = VisibilityTransitions.exit(AnimationFactory.createTweenSpec(90, 0, null, 6), 2);
         EditJobType tabState = this.tabState;
         boolean expanded = this.expanded;
         Function1 onSelect = this.onSelect;
         // The visible block is built from TabRowContent with the computed itemWidth under a fixed
         // key.
         ComposableLambdaWrapper rowContent = ComposableLambdas.remember(-447446814, new TabRowContent(tabState, expanded, itemWidth, onSelect), composer);
         RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
         boolean enabled = this.enabled;
         VisibilityAnimations.animatedVisibility(rowScope, enabled, null, enter, exit, null, rowContent, composer, 1600518, 18);
         // The tab row is emitted after the animated block whatever the value of enabled.
         TabBarContentKt.tabBarRow(enabled, tabState, expanded, itemWidth, onSelect, null, composer, 0);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
