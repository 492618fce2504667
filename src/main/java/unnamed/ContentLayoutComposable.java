/*
 * Composable lambda body for a text field's content. It emits one layout node whose measure policy
 * is built from the captured state, selection manager and settings, then adds selection handles
 * and, when allowed, a cursor handle. The composer passes in the change flags, and when the call
 * may skip, nothing is emitted and the previous output is kept. The constructor only stores the
 * arguments so each recomposition can rebuild the policy from them.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.Density;

public final class ContentLayoutComposable implements Function2 {
   public final boolean enabled;
   public final int $changed;
   public final KeyboardSettings keyboardOptions;
   public final InteractionHolder interaction;
   public final TextFieldSelectionManager modifier;
   public final boolean readOnly;
   public final Function1 onAction;
   public final AvailabilityProvider selectionColors;
   public final TimelineState state;
   public final CoroutineScope focusManager;
   public final Density visualTransform;
   public final TextFieldValue textStyle;

   public ContentLayoutComposable(TextFieldSelectionManager modifier, TimelineState state, boolean enabled, boolean readOnly, AvailabilityProvider selectionColors, CoroutineScope focusManager, Function1 onAction, TextFieldValue textStyle, KeyboardSettings keyboardOptions, Density visualTransform, InteractionHolder interaction, int changed) {
      this.modifier = modifier;
      this.state = state;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.selectionColors = selectionColors;
      this.focusManager = focusManager;
      this.onAction = onAction;
      this.textStyle = textStyle;
      this.keyboardOptions = keyboardOptions;
      this.visualTransform = visualTransform;
      this.interaction = interaction;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      MediaController composer = (MediaController)composerArg;
      int flags = (Integer)changedArg;
      boolean showHandles = true;
      // The low two change bits decide whether the body runs at all. When it does not,
      // skipToGroupEnd keeps the group's previous contents.
      if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
         TextFieldSelectionManager modifier = this.modifier;
         TimelineState state = this.state;
         ContentLayoutPolicy policy = new ContentLayoutPolicy(state, modifier, this.selectionColors, this.focusManager, this.onAction, this.textStyle, this.keyboardOptions, this.visualTransform, this.interaction, this.$changed);
         // The compound key hash and current locals are read before the node starts, so they
         // describe this call site rather than the node's children.
         int keyHash = Long.hashCode(composer.getCompoundKey());
         NavHostBackStackEntry locals = composer.currentLocals();
         Modifier nodeModifier = ModifierUtilsKt.rememberModifier(composer, Modifier.Companion.INSTANCE);
         ComposeNodeOps.Companion.getClass();
         // A node cannot be emitted without an applier, so this path ends in an exception.
         if (composer.getApplier() == null) {
            ComposeErrors.failNoApplier();
            throw null;
         }

         composer.startNode();
         // On first composition a new layout node is created from the factory. Later passes reuse
         // the node already at this position.
         if (composer.isInserting()) {
            composer.createNode(LayoutNode.b0);
         } else {
            composer.useNode();
         }

         // The properties are written in this order, with reconcile run between the key hash and
         // the modifier.
         NodeUpdater.set(composer, ComposeNodeOps.Props.POLICY, policy);
         NodeUpdater.set(composer, ComposeNodeOps.Props.LOCALS, locals);
         Integer hashValue = keyHash;
         NodeUpdater.set(composer, ComposeNodeOps.Props.KEY_HASH, hashValue);
         NodeUpdater.reconcile(composer);
         NodeUpdater.set(composer, ComposeNodeOps.Props.MODIFIER, nodeModifier);
         composer.endNode();
         boolean enabled = this.enabled;
         // Selection handles show only when the mode is not None, a session exists and is active,
         // and the field is enabled.
         if (state.getMode() != EditMode.None && state.getActiveSession() != null) {
            AudioFileRef session = state.getActiveSession();
            session.getClass();
            if (!session.isActive() || !enabled) {
               showHandles = false;
            }
         } else {
            showHandles = false;
         }

         TextHandlesKt.selectionHandles(modifier, showHandles, composer, 0);
         // Both branches open and close a replace group with different keys, so the group
         // structure stays balanced whichever branch runs on a given pass.
         if (state.getMode() == EditMode.Cursor && !this.readOnly && enabled) {
            composer.startReplaceGroup(-713510518);
            TextHandlesKt.cursorHandle(modifier, composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-713433638);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }

      Unit result = Unit.INSTANCE;
      return result;
   }
}
