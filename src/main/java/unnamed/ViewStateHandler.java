/*
 * Updates the create-collection form of an ActionFragment from view model outputs, chosen by
 * $kind. A loading flag toggles the progress bar and the submit label. An ApiError becomes a
 * message shown in the form's root, followed by a rewrite of uiState. Any other kind writes a
 * string into the name input.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewStateHandler implements OneArgFunction {

    public final byte $kind;
    public final ActionFragment fragment;

    public ViewStateHandler(ActionFragment actionFragment, byte b) {
        this.$kind = b;
        this.fragment = actionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                boolean isLoading = ((Boolean) obj).booleanValue();
                FormBinding loadingBinding = this.fragment.binding;
                // While loading, the submit button text is blanked beside the visible bar. When
                // loading ends, INVISIBLE rather than GONE keeps the hidden bar's layout space,
                // and the label is restored from R.string.create_collection_button.
                if (isLoading) {
                    loadingBinding.getClass();
                    ProgressBar progressBar = (ProgressBar) loadingBinding.progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    MaterialButton materialButton = (MaterialButton) loadingBinding.submitButton;
                    RegexMatcher dialog = StringTrimmer.PATTERN;
                    materialButton.setText("");
                } else {
                    loadingBinding.getClass();
                    ProgressBar hiddenProgressBar = (ProgressBar) loadingBinding.progressBar;
                    hiddenProgressBar.setVisibility(View.INVISIBLE);
                    ((MaterialButton) loadingBinding.submitButton).setText(this.fragment.getString(R.string.create_collection_button));
                }
                return Unit.INSTANCE;
            case 1:
                ApiError result = (ApiError) obj;
                // A null error is ignored and leaves uiState unchanged.
                if (result != null) {
                    String string;
                    // A network failure uses failure_network_connection. A server error uses its
                    // own message, or failure_server_error when that message is empty, so
                    // ServerError("") shows the failure_server_error text. Any other ApiError uses
                    // failure_unknown_error.
                    if (result instanceof ApiError.NetworkConnection) {
                        string = this.fragment.getString(R.string.failure_network_connection);
                    } else if (result instanceof ApiError.ServerError) {
                        ApiError.ServerError analysisFailure = (ApiError.ServerError) result;
                        String str = analysisFailure.message;
                        if (str.length() == 0) {
                            str = this.fragment.getString(R.string.failure_server_error);
                        }
                        string = str;
                    } else {
                        string = this.fragment.getString(R.string.failure_unknown_error);
                    }
                    string.getClass();
                    FormBinding errorBinding = this.fragment.binding;
                    errorBinding.getClass();
                    LinearLayout root = (LinearLayout) errorBinding.root;
                    root.getClass();
                    FormBinding anchorBinding = this.fragment.binding;
                    anchorBinding.getClass();
                    MaterialButton anchorButton = (MaterialButton) anchorBinding.submitButton;
                    ViewUtils2.showMessage(root, string, anchorButton, null, null, 28);
                    MutableStateFlow mutableStateFlow = this.fragment.getViewModel().uiState;
                    // Runs only after the message has been shown. It loops until f accepts a copy
                    // built from the value just read, so the copy is always based on the latest
                    // state.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        CreateCollectionViewModel.UiState state = (CreateCollectionViewModel.UiState) value;
                        if (mutableStateFlow.f(value, CreateCollectionViewModel.UiState.copy$default(state, null, null, false, null, false, null, 127))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                String text = (String) obj;
                // A null string throws NullPointerException here, before the input is touched.
                text.getClass();
                FormBinding inputBinding = this.fragment.binding;
                inputBinding.getClass();
                TextInputEditText textInputEditText = (TextInputEditText) inputBinding.nameInput;
                textInputEditText.setText(text);
                return Unit.INSTANCE;
        }
    }
}
