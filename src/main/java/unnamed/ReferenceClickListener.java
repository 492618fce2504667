/*
 * A single click listener class that serves several buttons, selected by its byte id. Id 0 sends
 * the reference text as a generate-variation event, id 1 empties the reference input, and any
 * other id sends the settings-clicked event. Every case works through the owner's binding and view
 * model.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;

public final class ReferenceClickListener implements View.OnClickListener {
    public final byte id;
    public final PopupOwner owner;
    public ReferenceClickListener(PopupOwner popupOwner, byte b) {
        this.id = b;
        this.owner = popupOwner;
    }
    @Override
    public final void onClick(View view) {
        byte b = this.id;
        PopupOwner frag = this.owner;
        switch (b) {
            case 0:
                // The view is disabled before the event is sent, so it takes no further clicks
                // until it is re-enabled; the DelayedRunnable with id 1 is posted to run one
                // second later.
                view.setEnabled(false);
                ColorResolver.hideKeyboard(frag);
                TextToImageViewModel viewModel =
                         frag.getViewModel();
                VoiceChangerBinding binding = frag.binding;
                // String.valueOf turns a null text into the string "null" rather than an empty
                // string.
                viewModel.onEvent(new TextToImageViewModel.UiEvent.GenerateVariationEvent(String.valueOf(((ReferenceEditText) binding.referenceInput).getText())));
                view.postDelayed(new DelayedRunnable(view, (byte) 1), 1000L);
                break;
            case 1:
                VoiceChangerBinding binding1 = frag.binding;
                Editable editableText = ((ReferenceEditText) binding1.referenceInput).getText();
                // The existing text is cleared only when it is not null; setText("") then leaves
                // the field empty in both cases.
                if (editableText != null) {
                    editableText.clear();
                }
                VoiceChangerBinding binding2 = frag.binding;
                ((ReferenceEditText) binding2.referenceInput).setText("");
                break;
            default:
                // Reached for any id other than 0 and 1.
                frag.getViewModel().onEvent(TextToImageViewModel.UiEvent.SettingsClickedEvent.instance);
                break;
        }
    }
}
