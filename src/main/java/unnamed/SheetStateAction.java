/*
 * Adds sheet actions to a semantics writer based on the sheet's state. When expanded is false
 * nothing is added. When it is true a dismiss action is always added, followed by an expand or a
 * collapse action depending on the sheet's current value and anchors.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import kotlin.Unit;

public final class SheetStateAction implements OneArgFunction {
    public final boolean expanded;
    public final SheetState viewModel;
    public final String titleText;
    public final String subtitleText;
    public final String labelText;
    public final NoArgFunction onDismiss;
    public final CoroutineScopeProvider sheetState;

    public SheetStateAction(final boolean expanded, final SheetState viewModel, final String titleText, final String subtitleText, final String labelText, final NoArgFunction onDismiss, final CoroutineScopeProvider sheetState) {
        this.expanded = expanded;
        this.viewModel = viewModel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(final Object o) {
        final SheetWriter sheetWriter = (SheetWriter)o;
        final SheetState viewModel = this.viewModel;
        final AnchoredState anchoredState = viewModel.anchoredState;
        if (this.expanded) {
            // The dismiss action is labelled titleText and wraps onDismiss in a LazyInitializer of
            // kind 0.
            sheetWriter.put(SemanticsKeys.DISMISS, new LabeledAction<>(this.titleText, new LazyInitializer(this.onDismiss, (byte)0)));
            // A sheet that is currently PartiallyExpanded gets an expand action labelled
            // subtitleText. Otherwise a collapse action labelled labelText is added only if a
            // PartiallyExpanded anchor exists. For example, a fully expanded sheet with that
            // anchor gets dismiss and collapse, and one without the anchor gets dismiss alone.
            if ((SheetValue)anchoredState.currentValue.getValue() == SheetValue.PartiallyExpanded) {
                sheetWriter.put(SemanticsKeys.EXPAND, new LabeledAction<>(this.subtitleText, new MultiActionTask(viewModel, this.sheetState, viewModel, (byte)6)));
            }
            else if (anchoredState.anchors().hasAnchorFor(SheetValue.PartiallyExpanded)) {
                sheetWriter.put(SemanticsKeys.COLLAPSE, new LabeledAction<>(this.labelText, new MultiActionRunnable(viewModel, this.sheetState, (byte)5)));
            }
        }
        return Unit.INSTANCE;
    }
}
