/*
 * Four-argument callback whose behaviour is chosen by the byte given at construction, with the
 * delegate cast to the type that branch needs. Byte 0 starts a voice selection job in the
 * activity's lifecycle scope, and 1 records a chosen setting in the voice editor's state. Any
 * other value forwards the last three arguments to a three-argument function and drops the first.
 */
package unnamed;

import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;

import java.util.Map;
import kotlin.Unit;

public final class StateUpdateFunction2 implements QuadFunction {
    public final byte switching_field;
    public final Object delegate;

    public StateUpdateFunction2(Object delegate, byte b) {
        this.switching_field = b;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (this.switching_field) {
            case 0: {
                CreateVoiceActivity activity = (CreateVoiceActivity) this.delegate;
                // Only the first argument is used; it is passed to the job as its string value.
                String value = (String) arg1;
                CoroutineLaunchers.launch(LifecycleScopes.of(activity), null, null,
                        new CreateVoiceSelectionJob(activity, value, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                VoicePickerPageFragment fragment = (VoicePickerPageFragment) this.delegate;
                int index = (Integer) arg1;
                String value = (String) arg2;
                String label = (String) arg3;
                VoiceEditorViewModel viewModel = (VoiceEditorViewModel) fragment.viewModelDelegate.getValue();
                String key = fragment.currentKey();
                MutableStateStore stateStore = viewModel.stateFlow;
                Object current;
                VoiceEditorViewModel.UiState uiState;
                SettingSelections updatedSelections;
                Map updatedLabels;
                Map<String, String> values;
                // Retries until the new state replaces the one it was built from
                do {
                    // Each pass rereads the state. compareAndSet below fails if another update
                    // replaced the state after this read, and the loop then rebuilds from the
                    // newer state.
                    current = stateStore.getValue();
                    uiState = (VoiceEditorViewModel.UiState) current;
                    SettingSelections selections = uiState.selections;
                    Map<String, String> labels = uiState.labels;
                    // With no selections, the new state's selections are null; otherwise the
                    // current key maps to an index value holding the index as text, so index 2
                    // gives "2".
                    updatedSelections = selections != null
                            ? selections.put(key, new VoiceSetting.IndexValue(String.valueOf(index)))
                            : null;
                    // A null or blank label removes the key's label, and any other label replaces
                    // it; the values map always gets the key mapped to value.
                    updatedLabels = label != null && !StringChecks.isBlank(label)
                            ? MapUtils.plus(new Pair<>(key, label), labels)
                            : MapUtils.minus(key, labels);
                    values = uiState.values;
                } while (!stateStore.compareAndSet(current,
                        VoiceEditorViewModel.UiState.copy(uiState, false, null, false, false, false, null, 0,
                                updatedSelections, updatedLabels, null,
                                MapUtils.plus(new Pair<>(key, value), values), null, null, false, false,
                                null, null, null, 260735)));
                // Runs once, after the swap succeeds.
                viewModel.onSettingsChanged();
                return Unit.INSTANCE;
            }
            default:
                ((TriFunction) this.delegate).invoke((Float) arg2, (ChangeEvent) arg3, (Float) arg4);
                return Unit.INSTANCE;
        }
    }
}
