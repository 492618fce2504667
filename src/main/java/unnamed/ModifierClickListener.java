/*
 * Handles clicks for VideoModifierFragment, with mode choosing the action. Mode 0 either shows a
 * locked-model sheet or opens a popup to pick a model. Mode 2 copies the prompt text into the
 * fragment, and mode 1 and any other mode open the full-screen player.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;

import com.daltarel.freepik.R;

import java.util.List;
import java.util.Objects;

public final class ModifierClickListener implements View.OnClickListener {
    public final byte mode;
    public final VideoModifierFragment owner;

    public ModifierClickListener(VideoModifierFragment owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        VideoModifierFragment this$0 = this.owner;
        switch (this.mode) {
            case 0:
                // While the current UI state holds any messages, the picker stays closed and a
                // sheet with the locked-model text is shown instead.
                if (!((VideoModifierViewModel.UiState) this$0.getViewModel().uiStateFlow.state.getValue()).messages.isEmpty()) {
                    MessageController messageController = this$0.messageController;
                    if (messageController == null) {
                        ObjectUtilsKt.throwUninitialized("messageController");
                        // throwUninitialized is expected to throw; the extra throw stops the code
                        // from going on with a null controller.
                        throw null;
                    }
                    String string = this$0.getString(R.string.video_modifier_locked_model);
                    string.getClass();
                    messageController.showSheet(this$0, string);
                    return;
                } else {
                    // The keyboard is hidden and the prompt field loses focus before the popup
                    // opens over the anchor.
                    ColorResolver.hideKeyboard(this$0);
                    ChatViewBinding chatViewBinding = this$0.binding;
                    chatViewBinding.getClass();
                    chatViewBinding.promptField.clearFocus();
                    List<ModelInfo> list = ((VideoModifierViewModel.UiState) this$0.getViewModel().uiStateFlow.state.getValue()).models;
                    // With no models, the click does nothing.
                    if (!list.isEmpty()) {
                        VideoModifierAdapter videoModifierAdapter = new VideoModifierAdapter(Objects.requireNonNull(this$0.requireContext()), list, new DispatchingFunction(this$0));
                        ListPopupWindow listPopupWindow = new ListPopupWindow(this$0.requireContext());
                        ChatViewBinding chatViewBinding2 = this$0.binding;
                        chatViewBinding2.getClass();
                        listPopupWindow.setAnchorView(chatViewBinding2.anchorView);
                        listPopupWindow.setModal(true);
                        listPopupWindow.setBackgroundDrawable(this$0.requireContext().getDrawable(R.drawable.mc_popup_background));
                        listPopupWindow.setAdapter(videoModifierAdapter);
                        // An UNSPECIFIED spec lets each row report its natural width, not one
                        // limited by a parent.
                        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        FrameLayout frameLayout = new FrameLayout(this$0.requireContext());
                        ChatViewBinding chatViewBinding3 = this$0.binding;
                        chatViewBinding3.getClass();
                        int width = chatViewBinding3.anchorView.getWidth();
                        int count = videoModifierAdapter.getCount();
                        View view2 = null;
                        // Every row is measured, passing the previous row back in as the view to
                        // reuse. The popup ends up as wide as the wider of the anchor and the
                        // widest row.
                        for (int i = 0; i < count; i++) {
                            View view3 = videoModifierAdapter.getView(i, view2, frameLayout);
                            view3.measure(makeMeasureSpec, makeMeasureSpec);
                            width = Math.max(width, view3.getMeasuredWidth());
                            view2 = view3;
                        }
                        // The width is capped at 90% of the screen; for example, a 1080-pixel-wide
                        // screen allows at most 972 pixels.
                        int i2 = (int) (this$0.getResources().getDisplayMetrics().widthPixels * 0.9d);
                        if (width > i2) {
                            width = i2;
                        }
                        listPopupWindow.setWidth(width);
                        listPopupWindow.setOnItemClickListener(new ModelPickListener(list, listPopupWindow, this$0));
                        listPopupWindow.show();
                        return;
                    }
                    return;
                }
            case 1:
                this$0.openFullScreenPlayer();
                return;
            case 2:
                ChatViewBinding chatViewBinding4 = this$0.binding;
                chatViewBinding4.getClass();
                CharSequence text = chatViewBinding4.promptView.getText();
                // Empty or missing prompt text reaches setPrompt as null, not as an empty string.
                this$0.setPrompt(text != null ? text.toString() : null);
                return;
            default:
                this$0.openFullScreenPlayer();
                return;
        }
    }
}
