/*
 * Handles clicks for the comment input's buttons, with the action byte picking the behaviour.
 * Action 0 inserts an @ and tells the host a mention started. Action 1 sends the typed text with
 * the host's pending mentions to the view model, then clears the field. Any other action opens
 * either an image pin picker or a video timestamp picker, chosen by the current UI state's isImage
 * flag and seeded from that state. All state is read and written through the shared
 * EmojiPickerHost.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

public final class CommentPickerClickListener implements View.OnClickListener {
    public final byte action;
    public final EmojiPickerHost host;

    public CommentPickerClickListener(EmojiPickerHost host, byte action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        String imageUrl;
        String message;
        EmojiPickerHost host = this.host;
        switch (this.action) {
            case 0:
                host.insertText("@");
                host.onMentionStarted();
                break;
            case 1:
                CommentInputBinding binding = host.binding;
                // Fails with a NullPointerException here when binding is null, before any text is
                // read.
                binding.getClass();
                Editable text = binding.commentInput.getText();
                // A missing Editable or string becomes "", which the blank check below rejects, so
                // nothing is sent.
                if (text == null || (message = text.toString()) == null) {
                    message = "";
                }
                // Blank input sends nothing and also leaves the field and the mention list
                // untouched.
                if (!StringUtils2.isBlank(message)) {
                    host.getViewModel().onAction(new CommentsContract.Action.SendComment(message, CollectionUtils.toList(host.pendingMentions)));
                    CommentInputBinding currentBinding = host.binding;
                    currentBinding.getClass();
                    // The field is cleared only after the action is dispatched, and onCommentSent
                    // runs last.
                    currentBinding.commentInput.setText("");
                    host.onCommentSent();
                    break;
                }
                break;
            default:
                // The UI state is read again from the flow on each access rather than cached, so
                // each field reflects the latest value.
                if (((CommentsContract.State) host.getViewModel().uiState.flow.getValue()).isImage) {
                    String rawImageUrl = host.imageUrl;
                    // A null or blank image URL opens no picker at all.
                    if (rawImageUrl != null && (imageUrl = StringUtils2.isBlank(rawImageUrl) ? null : rawImageUrl) != null) {
                        ImagePin.Placement pin = ((CommentsContract.State) host.getViewModel().uiState.flow.getValue()).imagePin;
                        String avatarUrl = ((CommentsContract.State) host.getViewModel().uiState.flow.getValue()).avatarUrl;
                        // Converts the pin's pixel position into a fraction of the image size,
                        // e.g. x 150 on a width of 600 gives 0.25.
                        Float startX = pin != null ? Float.valueOf((float) pin.x / pin.width) : null;
                        Float startY = pin != null ? Float.valueOf((float) pin.y / pin.height) : null;
                        CommentImagePinPickerFragment pinPicker = new CommentImagePinPickerFragment();
                        Bundle bundle = ArgumentUtils.toBundle(new Pair("freepik:image_pin_url", imageUrl), new Pair("freepik:image_pin_avatar_url", avatarUrl), new Pair("freepik:image_pin_pick_mode", Boolean.TRUE));
                        // The start keys are added only when a pin exists, so without one the
                        // picker gets no starting position.
                        if (startX != null) {
                            bundle.putFloat("freepik:image_pin_start_x", startX.floatValue());
                        }
                        if (startY != null) {
                            bundle.putFloat("freepik:image_pin_start_y", startY.floatValue());
                        }
                        pinPicker.setArguments(bundle);
                        pinPicker.show(host.getChildFragmentManager(), "CommentImagePinPicker");
                    }
                } else {
                    String videoUrl = host.videoUrl;
                    if (videoUrl != null && (videoUrl = StringUtils2.isBlank(videoUrl) ? null : videoUrl) != null) {
                        Integer timestampSeconds = ((CommentsContract.State) host.getViewModel().uiState.flow.getValue()).timestampSeconds;
                        // Falls back to host.defaultStartSeconds when the state carries no
                        // timestamp.
                        int startSeconds = timestampSeconds != null ? timestampSeconds.intValue() : host.defaultStartSeconds;
                        CommentTimestampPickerFragment timestampPicker = new CommentTimestampPickerFragment();
                        Bundle bundle2 = ArgumentUtils.toBundle(new Pair("freepik:timestamp_video_url", videoUrl), new Pair("freepik:timestamp_start_seconds", Integer.valueOf(startSeconds)), new Pair("freepik:timestamp_pick_mode", Boolean.TRUE));
                        timestampPicker.setArguments(bundle2);
                        timestampPicker.show(host.getChildFragmentManager(), "CommentTimestampPicker");
                    }
                }
                break;
        }
    }
}
