/*
 * Routes one editor UI event to its owner according to kind. Kind 0 sends a style change and any
 * kind other than 0 or 1 sends a palette change. After either of those, the owner's handler is
 * called with the view model's wrapper when a handler is set. Kind 1 passes a form field's key,
 * value and checked and enabled flags to owner.update.
 */
package unnamed;

import kotlin.Unit;

public final class EventDispatcher implements OneArgFunction {
    public final byte kind;
    public final StateHolder owner;

    public EventDispatcher(StateHolder owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ItemEvent it = (ItemEvent)obj;
                EditorActionCall viewModel = owner.viewModel();
                viewModel.handleAction(new EditorContract.ReferenceAction.StyleChanged(it));
                TtiScreenActionHandler handler = owner.handler;
                if (handler != null) {
                    // The view model is fetched again after handleAction, so the handler sees the
                    // wrapper as it stands after the action.
                    handler.invoke(owner.viewModel().wrapper);
                }
                return Unit.INSTANCE;
            case 1:
                FormEvent formEvent = (FormEvent) obj;
                // Throws NullPointerException for a null event before any field is read.
                formEvent.getClass();
                String key = formEvent.key;
                boolean checked = formEvent.isChecked;
                boolean enabled = formEvent.isEnabled;
                owner.update(key, formEvent.value, checked, enabled);
                return Unit.INSTANCE;
            default:
                ColorItem colorItem = (ColorItem) obj;
                EditorActionCall aiEditViewModel = owner.viewModel();
                aiEditViewModel.handleAction(new EditorContract.ReferenceAction.ColorPaletteChanged(colorItem));
                TtiScreenActionHandler handler1 = owner.handler;
                if (handler1 != null) {
                    handler1.invoke(owner.viewModel().wrapper);
                }
                return Unit.INSTANCE;
        }
    }
}
