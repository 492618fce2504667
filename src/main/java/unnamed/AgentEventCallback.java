/*
 * Runs one of three four-argument callbacks, chosen by the kind byte given at construction, with
 * the owner cast to the type that callback needs. Kind 0 sends a copied-prompt intent to an agent
 * fragment's view model. Kind 1 writes a numeric value, an optional label and a code for the
 * host's position id into a content view model's state, then notifies it. Any other kind runs a
 * composable content lambda or skips it. Every branch returns the unit instance.
 */
package unnamed;

import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;

import java.util.Map;

public final class AgentEventCallback implements FourArgFunction {
    public final byte kind;
    public final Object owner;

    public AgentEventCallback(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                AgentFragment fragment = (AgentFragment) owner;
                int intValue = (Integer) obj;
                String item = (String) obj2;
                int intValue2 = (Integer) obj3;
                int intValue3 = (Integer) obj4;
                // Fails with a NullPointerException when the copied text is null, before any
                // intent reaches the view model.
                item.getClass();
                fragment.getViewModel().handleIntent(new com.daltarel.freepik.features.agent.presentation.ui.AgentContract.AgentIntent.PromptCopied(intValue, item, intValue2, intValue3));
                return UnitValue.INSTANCE;
            }
            case 1: {
                ParentFragmentHost parentFragmentHost = (ParentFragmentHost) owner;
                int intValue4 = (Integer) obj;
                String posCode = (String) obj2;
                String str = (String) obj3;
                ((Boolean) obj4).getClass();
                posCode.getClass();
                ContentViewModel contentViewModel = (ContentViewModel) parentFragmentHost.viewModel.getValue();
                String posId = parentFragmentHost.getPosId();
                StateStore stateStore = contentViewModel.state;
                Object value;
                ContentViewModel.ContentState contentState;
                FormValuesEditor formValuesEditor2;
                Map updatedLabels;
                Map<String, String> codes;
                // Reads the current state, builds a replacement, and retries while compareAndSet
                // rejects it, so a state swapped in by another writer between read and write is
                // rebuilt rather than overwritten.
                do {
                    value = stateStore.getValue();
                    contentState = (ContentViewModel.ContentState) value;
                    FormValuesEditor formValuesEditor = contentState.formValues;
                    Map<String, String> labels = contentState.fieldLabels;
                    // The number is stored as text, so 3 becomes "3"; a state with no form editor
                    // keeps a null editor.
                    formValuesEditor2 = formValuesEditor != null ? formValuesEditor.withValue(posId, new FieldValue.Text(String.valueOf(intValue4))) : null;
                    // A null or blank label removes the position's entry; any other label adds or
                    // replaces it, so "Size" gives {posId=Size}.
                    updatedLabels = (str == null || StringChecks.isBlank(str)) ? MapOps.minus(posId, labels) : MapOps.plus(new KeyValue<>(posId, str), labels);
                    codes = contentState.fieldCodes;
                } while (!stateStore.compareAndSet(value, ContentViewModel.ContentState.copy(contentState, false, null, false, false, false, null, 0, formValuesEditor2, updatedLabels, null, MapOps.plus(new KeyValue<>(posId, posCode), codes), null, null, false, false, null, null, null, 260735)));
                // Called only after compareAndSet succeeds, so observers see the committed state.
                contentViewModel.notifyChanged();
                return UnitValue.INSTANCE;
            }
            default: {
                ContentLambda lambda = (ContentLambda) owner;
                SlotScope scope = (SlotScope) obj;
                ((Integer) obj2).getClass();
                ComposerHandle composer = (ComposerHandle) obj3;
                int changed = (Integer) obj4;
                // Work out the change flags for the scope when the caller did not supply them.
                if ((changed & 6) == 0) {
                    // With neither flag bit set, adds 4 when the composer reports the scope as
                    // changed and 2 otherwise.
                    changed |= composer.hasChanged(scope) ? 4 : 2;
                }
                // The second argument is false only when bits 0x83 equal exactly 130; for example
                // changed = 6 gives 2, so the lambda may run, while changed = 130 gives false.
                if (composer.shouldRun(changed & 1, (changed & 0x83) != 130)) {
                    // Only bits 1 to 3 are passed on, so changed = 7 reaches the lambda as 6.
                    lambda.invoke(scope, composer, Integer.valueOf(changed & 0xe));
                } else {
                    composer.skip();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
