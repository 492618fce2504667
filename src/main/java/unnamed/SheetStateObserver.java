/*
 * A semantics block for a bottom sheet that sets accessibility actions on the given DrawState, but
 * only when dismissing is enabled. It always adds a dismiss action labelled with the title. It
 * then reads the sheet's current anchored value: a partially expanded sheet gets an action
 * labelled with the subtitle, and a sheet that has a partially expanded anchor but is elsewhere
 * gets one labelled with the CTA text.
 */
package unnamed;

import androidx.compose.material3.SheetValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SheetStateObserver implements Function1 {
    public final boolean enabled;
    public final AnchoredSheetState sheetState;
    public final String title;
    public final String subtitle;
    public final String ctaLabel;
    public final Function0 onDismiss;
    public final CoroutineScope scope;

    public SheetStateObserver(boolean dismissable, AnchoredSheetState sheetState, String title, String subtitle, String ctaText, Function0 onDismiss, CoroutineScope scope) {
        this.enabled = dismissable;
        this.sheetState = sheetState;
        this.title = title;
        this.subtitle = subtitle;
        this.ctaLabel = ctaText;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object object) {
        AnchoredSheetState anchoredState = sheetState;
        DraggableAnchorsState anchoredDraggableState = anchoredState.anchoredDraggableState;
        DrawState iterator = (DrawState) object;

        // When enabled is false nothing is set, and the sheet exposes none of these actions.
        if (enabled) {
            DismissLambda dismissLambda = new DismissLambda(onDismiss, (byte) 2);

            PropertyDescriptor<Object>[] properties = ImageUploadHelper.properties;

            iterator.set(StateKey.TITLE_KEY, new AccessibilityAction<>(title, dismissLambda));

            // The value is read each time the block runs, so the second action reflects the
            // sheet's state at that moment.
            SheetValue sheetValue = (SheetValue) anchoredDraggableState.currentValueState.getValue();
            CoroutineScope scopeRef = scope;
            SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;

            if (sheetValue == partiallyExpanded) {
                SheetActionCallback swipeAction = new SheetActionCallback(anchoredState, scopeRef, anchoredState, (byte) 8);
                iterator.set(StateKey.SUBTITLE_KEY, new AccessibilityAction<>(subtitle, swipeAction));
            } else if (anchoredDraggableState.getAnchors().contains(partiallyExpanded)) {
                MultiCaseAction scaledTouchSlop = new MultiCaseAction(anchoredState, scopeRef, (byte) 2);
                iterator.set(StateKey.CTA_KEY, new AccessibilityAction<>(ctaLabel, scaledTouchSlop));
            }
        }

        return Unit.INSTANCE;
    }
}
