/*
 * Re-invokes one of several composable functions with arguments it captured. The tag picks a
 * branch in invoke, which casts subject, content and extra back to that function's parameter types
 * and passes them on with the composer and adjusted change flags. The role of each slot differs
 * between tags, so every constructor must put each object where its tag's case expects it. Every
 * branch returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairInvoker3 implements Function2 {
    /**
     * Selects the composable that invoke calls: tags 0 to 6 have their own case, and any other
     * value falls through to the state-restorer call.
     */
    public final byte tag;
    /**
     * Flags from the original call. Every branch except tag 4 sets bit 0 before
     * updateChangedFlags; tag 4 sets bit 0 on the converted result instead.
     */
    public final int changed;
    public final Object subject;
    public final Object content;
    public final Object extra;

    /**
     * This is the typed general constructor. The caller picks the tag and must supply objects
     * whose types match that tag's casts in invoke.
     */
    public PairInvoker3(Object subject, Object extra, FunctionBase content, int changed, byte tag) {
        this.tag = tag;
        this.subject = subject;
        this.extra = extra;
        this.content = content;
        this.changed = changed;
    }

    /**
     * For tag 3, content holds the MutableState and extra holds the content lambda, matching the
     * casts in case 3.
     */
    public PairInvoker3(SheetController sheetController, MutableState mutableValue, CoroutineScopeRef contentLambda, int changed) {
        this.tag = (byte) 3;
        this.subject = sheetController;
        this.content = mutableValue;
        this.extra = contentLambda;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte tag = this.tag;
        int changed = this.changed;
        Object content = this.content;
        Object extra = this.extra;
        Object subject = this.subject;
        Composer composer = (Composer) obj;
        switch (tag) {
            case 0:
                BackgroundEditor.BackgroundEditorState editorState = (BackgroundEditor.BackgroundEditorState) subject;
                Function1 onAction = (Function1) content;
                Modifier modifier = (Modifier) extra;
                BackgroundEditorComposables.backgroundGrid(editorState, onAction, modifier, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                BackgroundEditor.BackgroundEditorState panelState = (BackgroundEditor.BackgroundEditorState) subject;
                Function1 onPanelAction = (Function1) content;
                Function0 onDismiss = (Function0) extra;
                BackgroundEditorComposables.backgroundPanel(panelState, onPanelAction, onDismiss, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier panelModifier = (Modifier) extra;
                LayoutSpec layoutSpec = (LayoutSpec) subject;
                CoroutineScopeRef panelContent = (CoroutineScopeRef) content;
                PanelComposables.panel(panelModifier, layoutSpec, panelContent, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                SheetController sheetController = (SheetController) subject;
                MutableState sheetVisible = (MutableState) content;
                CoroutineScopeRef sheetContent = (CoroutineScopeRef) extra;
                SheetComposables.sheetHost(sheetController, sheetVisible, sheetContent, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                CoroutineScopeRef lambda = (CoroutineScopeRef) subject;
                // Tag 4 forwards content and extra as the lambda's two arguments, with subject as
                // the lambda itself.
                lambda.render(content, extra, composer, ComposeFlags.updateChangedFlags(changed) | 1);
                return Unit.INSTANCE;
            case 5:
                ListItemModel listItemModel = (ListItemModel) subject;
                ListItemStyle listItemStyle = (ListItemStyle) extra;
                Function1 onItemAction = (Function1) content;
                ListComposables.listItem(listItemModel, listItemStyle, onItemAction, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                TabState tabState = (TabState) subject;
                Modifier tabModifier = (Modifier) extra;
                Function3 tabContent = (Function3) content;
                TabComposables.tabRow(tabState, tabModifier, tabContent, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Any tag above 6 lands here: subject is treated as a StateRestorer, extra as the key
            // array and content as the content callback.
            default:
                StateRestorer stateRestorer = (StateRestorer) subject;
                Object[] keys = (Object[]) extra;
                Function1 restoredContent = (Function1) content;
                stateRestorer.restore(keys, restoredContent, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * For tag 2, the modifier goes into extra and the layout spec into subject, matching the casts
     * in case 2.
     */
    public PairInvoker3(Modifier modifier, LayoutSpec layoutSpec, CoroutineScopeRef contentLambda, int changed) {
        this.tag = (byte) 2;
        this.extra = modifier;
        this.subject = layoutSpec;
        this.content = contentLambda;
        this.changed = changed;
    }

    /**
     * Takes untyped arguments in a different order, with tag first, so any tag can be built from
     * plain objects.
     */
    public PairInvoker3(byte tag, int changed, Object subject, Object content, Object extra) {
        this.tag = tag;
        this.subject = subject;
        this.content = content;
        this.extra = extra;
        this.changed = changed;
    }
}
