/*
 * Click handler for the video modifier screen that picks one of five actions by its action byte.
 * It can show the selected model's options in a popup, open the history panel, submit the typed
 * text, add a reference, or clear the prompt field. Each action works on the fragment's binding,
 * its view model state or its host activity. Case 0 calls requireContext, which throws if the
 * fragment is not attached.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoHistoryFragment;
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierActivity;

public final class VideoModifierClickListener implements View.OnClickListener {

    public final byte action;
    public final VideoModifierFragment fragment;

    public VideoModifierClickListener(VideoModifierFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View var) {
        switch (this.action) {
            case 0: {
                // Shows the selected model's options in a popup menu.
                KeyboardUtils.hideKeyboard(this.fragment);
                // Focus is cleared so the prompt field no longer holds it when the popup appears.
                this.fragment.binding.promptField.clearFocus();
                VideoModel selectedModel = ((VideoModifierViewModel.UiState) this.fragment.getViewModel().uiState.state.getValue()).selectedModel();
                // If no model is selected, or its options are null, an empty iterable is used and
                // the popup opens with no items.
                Iterable options = selectedModel != null ? selectedModel.options : null;
                if (options == null) {
                    options = EmptyIterable.INSTANCE;
                }
                Context context = this.fragment.requireContext();
                TextView anchor = this.fragment.binding.optionsLabel;
                OptionsPopupMenu popupMenu = new OptionsPopupMenu(context, anchor, 0);
                // Each option's position serves as both its item id and its order. For example,
                // the third option gets id 2, matching its place in the options that are also
                // passed to the listener.
                int index = 0;
                for (Object option : options) {
                    // Each option is cast to String, so every entry must be a String.
                    popupMenu.menu.add(0, index, index, (String) option);
                    index++;
                }
                popupMenu.onItemClickListener = new OptionSelectedListener(options, this.fragment, (byte) 4);
                popupMenu.show();
                break;
            }
            case 1: {
                FragmentActivity hostActivity = this.fragment.getActivity();
                VideoModifierActivity activity = hostActivity instanceof VideoModifierActivity ? (VideoModifierActivity) hostActivity : null;
                // The panel is added only when the host is a VideoModifierActivity and no fragment
                // tagged video_history_panel exists yet, so repeated clicks do not add more
                // panels. A null or other host does nothing.
                if (activity != null && activity.getSupportFragmentManager().findFragmentByTag("video_history_panel") == null) {
                    ((FrameLayout) activity.binding.historyHost).setVisibility(View.VISIBLE);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                    transaction.d(R.id.historyHost, new VideoHistoryFragment(), "video_history_panel", 1);
                    transaction.h();
                }
                break;
            }
            case 2: {
                CharSequence text = this.fragment.binding.textInput.getText();
                // Null text is passed on as null, not as an empty string.
                this.fragment.submitText(text != null ? text.toString() : null);
                break;
            }
            case 3:
                // Adding a reference is blocked while any reference exists, and a message is shown
                // instead.
                if (!((VideoModifierViewModel.UiState) this.fragment.getViewModel().uiState.state.getValue()).references.isEmpty()) {
                    this.fragment.messageController.showMessage(this.fragment, this.fragment.getString(R.string.video_modifier_locked_reference));
                } else {
                    this.fragment.onAddReference();
                }
                break;
            // Any action value other than 0 to 3 clears the prompt field. A null Editable is
            // skipped.
            default: {
                Editable text = this.fragment.binding.promptField.getText();
                if (text != null) {
                    text.clear();
                }
                break;
            }
        }
    }
}
