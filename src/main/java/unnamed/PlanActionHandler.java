/*
 * Handles three kinds of callback for the video generation options fragment, chosen by mode: a
 * selected control item, a boolean toggle, and a message to show. A selected item and the toggle
 * turned off each send an event to the fragment's view model, and then the optional
 * onOptionsChanged callback gets the view model's current options. The toggle turned on opens a
 * documentation page in a browser. A non-null message shows a snackbar and then replaces the UI
 * state with a copy.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import kotlin.Unit;

public final class PlanActionHandler implements mg5 {
    public final byte mode;
    /**
     * Despite the field name, this holds the fragment, and the view model is reached through
     * getViewModel.
     */
    public final VideoGenerationOptionsFragment viewModel;

    public PlanActionHandler(VideoGenerationOptionsFragment planViewModel, byte mode) {
        this.mode = mode;
        this.viewModel = planViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;
        switch (mode) {
            case 0: {
                ControlItem item = (ControlItem) value;
                String itemValue = item.value;
                ControlType type = item.type;
                // Switch-map entry 1 is a generation mode change; any other entry is handled as a
                // resolution change.
                switch (VideoGenerationOptionsFragment.SwitchMaps.$SwitchMap$unnamed$ControlType[type.ordinal()]) {
                    case 1:
                        viewModel.getViewModel().handleEvent(new VideoGenerationOptionsViewModel.ViewEvent.OnGenerationModeChanged(itemValue));
                        break;
                    default:
                        viewModel.getViewModel().handleEvent(new VideoGenerationOptionsViewModel.ViewEvent.OnResolutionChanged(itemValue));
                        break;
                }
                // The callback runs after the event is handled and is skipped when none is set.
                mg5 callback = viewModel.onOptionsChanged;
                if (callback != null) {
                    callback.invoke(viewModel.getViewModel().options);
                }
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                // Unboxing means a null value throws NullPointerException.
                boolean show = (Boolean) value;
                if (show) {
                    Context context = viewModel.getContext();
                    // A null context, as when the fragment is not attached, means the page is not
                    // opened.
                    if (context != null) {
                        try {
                            Uri uri = Uri.parse("https://www.appvendor.example/ai/docs/priority-usage");
                            Intent intent = new Intent("android.intent.action.VIEW", uri)
                                    .addCategory("android.intent.category.BROWSABLE");
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            AppLog.error("ERROR, can't open url: https://www.appvendor.example/ai/docs/priority-usage");
                        }
                    }
                } else {
                    // Turning the option off disables unlimited in the view model and notifies the
                    // listener, just as an item change does.
                    viewModel.getViewModel().handleEvent(new VideoGenerationOptionsViewModel.ViewEvent.OnUnlimitedToggled(false));
                    mg5 callback2 = viewModel.onOptionsChanged;
                    if (callback2 != null) {
                        callback2.invoke(viewModel.getViewModel().options);
                    }
                }
                result = Unit.INSTANCE;
                break;
            }
            default: {
                String message = (String) value;
                // A null message does nothing.
                if (message != null) {
                    OptionsSheetBinding binding = viewModel.binding;
                    CoordinatorLayout root = (CoordinatorLayout) binding.root;
                    ViewUtils2.showSnackbar(root, message, null, null, null, 30);
                    b2c state = viewModel.getViewModel().mutableUiState;
                    // If state.f returns false for the value read in a pass, the loop reads the
                    // state again and builds a fresh copy from it.
                    while (true) {
                        Object current = state.getValue();
                        Object newValue = VideoGenerationOptionsViewModel.UiState.copy((VideoGenerationOptionsViewModel.UiState) current, null, null, null, null, false, null, 125);
                        if (state.f(current, newValue)) {
                            break;
                        }
                    }
                }
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
