/*
 * Reacts to comment-sheet state updates for its owning fragment, and the type byte picks which
 * update an instance handles. A selected comment swaps the toolbars and rebinds the action
 * buttons; a pin pair fills or hides the timestamp chip; the composer mode sets the banner, the
 * input text and the pending mentions; an error shows a snackbar and is reported to the view
 * model; a loading flag toggles the progress bar. Type 6 and the default branch pass ids to the
 * view model as toggle events. Each call returns Unit, so an instance can serve as a Kotlin
 * one-argument function.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentsStateHandler implements Function1 {
	public final byte type;
	public final CommentsFragment owner;

	public CommentsStateHandler(CommentsFragment fragment, byte type) {
		this.type = type;
		this.owner = fragment;
	}

	@Override
	public final Object invoke(Object value) {
		// The cast in each case must match the type given at construction, or the call fails with
		// ClassCastException.
		switch (type) {
			case 0:
				return this.invoke((CommentView) value);
			case 1:
				owner.setMentionUsersEnabled((Boolean) value);
				return Unit.INSTANCE;
			case 2:
				return this.invoke((Pair2) value);
			case 3:
				return this.invoke((CreationCommentsViewModel.ComposerMode) value);
			case 4:
				return this.invoke((String) value);
			case 5:
				boolean isLoading = (Boolean) value;
				owner.getBinding().loadingPb.setVisibility(isLoading ? View.VISIBLE : View.GONE);
				return Unit.INSTANCE;
			case 6:
				return toggleActions((CommentView) value);
			default:
				// Any type other than 0 to 6 expects a Long comment id.
				return invoke(((Long) value).longValue());
		}

	}

	private Unit invoke(CommentView commentView) {
		CommentsSheetBinding binding = this.owner.getBinding();
		// A null value means no comment is selected, so the default toolbar comes back.
		if (commentView == null) {
			binding.getClass();
			binding.selectionToolbar.setVisibility(View.GONE);
			binding.getClass();
			binding.defaultToolbar.setVisibility(View.VISIBLE);
		} else {
			binding.getClass();
			// INVISIBLE keeps the default toolbar's layout space, while GONE would remove it.
			binding.defaultToolbar.setVisibility(View.INVISIBLE);
			binding.getClass();
			binding.selectionToolbar.setVisibility(View.VISIBLE);
			binding.getClass();
			binding.editButton.setVisibility(commentView.getCanEdit() ? View.VISIBLE : View.GONE);
			binding.getClass();
			binding.deleteButton.setVisibility(commentView.getCanDelete() ? View.VISIBLE : View.GONE);
			binding.getClass();
			// The listeners are rebuilt on every selection so that each click acts on the comment
			// now selected; the byte picks the action inside CommentActionClickListener.
			binding.closeSelectionButton.setOnClickListener(new CommentActionClickListener(this.owner, commentView, (byte) 20));
			binding.getClass();
			binding.replyButton.setOnClickListener(new CommentActionClickListener(this.owner, commentView, (byte) 0));
			binding.getClass();
			binding.editButton.setOnClickListener(new CommentActionClickListener(this.owner, commentView, (byte) 17));
			binding.getClass();
			binding.deleteButton.setOnClickListener(new CommentActionClickListener(this.owner, commentView, (byte) 1));
		}
		return Unit.INSTANCE;
	}

	private Unit invoke(Pair2 pair) {
		CommentsSheetBinding binding = this.owner.getBinding();
		pair.getClass();
		// The first value is a timeline position in seconds and the second an image pin; when both
		// are set, the timestamp wins.
		Integer timestampSeconds = (Integer) pair.getFirst();
		PlaybackPosition.ImagePosition imagePosition = (PlaybackPosition.ImagePosition) pair.getSecond();
		if (timestampSeconds != null) {
			binding.getClass();
			binding.composerTimestampChip.setVisibility(View.VISIBLE);
			binding.getClass();
			TextView pinText = binding.composerTimestampChip;
			int totalSeconds = timestampSeconds;
			// Negative seconds are clamped, so the label shows 00:00 rather than negative parts.
			if (totalSeconds < 0) {
				totalSeconds = 0;
			}

			// For example, 125 seconds gives 2 and 5, formatted as 02:05; 3725 seconds gives
			// 62:05, because minutes are not folded into hours.
			String timeStr = String.format("%02d:%02d", Arrays.copyOf(new Object[]{totalSeconds / 60, totalSeconds % 60}, 2));
			String pinnedLabel = owner.getString(com.daltarel.freepik.R.string.comments_pinned_on_timeline);

			pinnedLabel.getClass();
			SpannableString spannableString = new SpannableString(timeStr + " " + pinnedLabel);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(owner.requireContext().getColor(com.daltarel.freepik.R.color.mc_brand_blue_mid));
			// Only the time part, from 0 to the length of timeStr, gets the brand color; the
			// pinned label after the space keeps the chip's own color.
			spannableString.setSpan(colorSpan, 0, timeStr.length(), 33);
			pinText.setText(spannableString);
			binding.getClass();
			binding.composerTimestampChip.setChipIconResource(com.daltarel.freepik.R.drawable.ic_comment_timestamp);
		} else if (imagePosition != null) {
			binding.getClass();
			binding.composerTimestampChip.setVisibility(View.VISIBLE);
			binding.getClass();
			binding.composerTimestampChip.setText(owner.getString(com.daltarel.freepik.R.string.comments_pin_attached));
			binding.getClass();
			binding.composerTimestampChip.setChipIconResource(com.daltarel.freepik.R.drawable.ic_pin);
		} else {
			binding.getClass();
			binding.composerTimestampChip.setVisibility(View.GONE);
		}

		return Unit.INSTANCE;
	}

	private Unit invoke(CreationCommentsViewModel.ComposerMode composerMode) {
		CommentsSheetBinding binding = owner.getBinding();

		composerMode.getClass();
		// Every mode clears the fragment's pending mention list, and Edit then refills it with the
		// mentions of the comment being edited.
		ArrayList pendingSuggestions = owner.getPendingMentions();
		CreationCommentsViewModel.ComposerMode.Reply replyModeInfo = null;
		if (composerMode instanceof CreationCommentsViewModel.ComposerMode.Normal) {
			binding.getClass();
			binding.composerBanner.setVisibility(View.GONE);
			pendingSuggestions.clear();
		} else if (composerMode instanceof CreationCommentsViewModel.ComposerMode.Reply) {
			binding.getClass();
			binding.composerBanner.setVisibility(View.VISIBLE);
			binding.getClass();
			replyModeInfo = (CreationCommentsViewModel.ComposerMode.Reply) composerMode;
			binding.composerBannerText.setText(owner.getString(com.daltarel.freepik.R.string.comments_replying_to, new Object[]{replyModeInfo.getAuthorName()}));
			binding.getClass();
			binding.composerBannerQuote.setText(replyModeInfo.getText());
			binding.getClass();
			binding.composerBannerQuote.setVisibility(View.VISIBLE);
			pendingSuggestions.clear();
			binding.getClass();
			// Reply leaves any text already typed and only moves focus to the input.
			binding.commentInputEt.requestFocus();
		} else if (composerMode instanceof CreationCommentsViewModel.ComposerMode.Edit) {
			binding.getClass();
			binding.composerBanner.setVisibility(View.VISIBLE);
			binding.getClass();
			binding.composerBannerText.setText(owner.getString(com.daltarel.freepik.R.string.comments_editing));
			binding.getClass();
			binding.composerBannerQuote.setVisibility(View.GONE);
			pendingSuggestions.clear();
			CreationCommentsViewModel.ComposerMode.Edit editModeInfo = (CreationCommentsViewModel.ComposerMode.Edit) composerMode;
			String currentText = editModeInfo.getText();
			pendingSuggestions.addAll(editModeInfo.getMentions());
			binding.getClass();
			binding.commentInputEt.setText(currentText);
			binding.getClass();
			// Puts the cursor after the restored text, so typing continues at the end.
			binding.commentInputEt.setSelection(currentText.length());
			binding.getClass();
			binding.commentInputEt.requestFocus();
		} else {
			// Reached only when a ComposerMode that is not Normal, Reply or Edit arrives.
			throw new kotlin.NoWhenBranchMatchedException();
		}

		return Unit.INSTANCE;
	}

	private Unit invoke(String error) {
		// A null error means there is nothing to show, so neither the snackbar nor the ErrorShown
		// event happens.
		if (error != null) {
			CommentsSheetBinding binding = owner.getBinding();
			binding.getClass();
			ConstraintLayout root = binding.getRoot();
			root.getClass();

			ViewExtensionsKt.showSnackbar(root, error, null, null, null, 30);

			owner.getViewModel().notifyUiEvent(CreationCommentsViewModel.UiEvent.ErrorShown.INSTANCE);
		}
		return Unit.INSTANCE;
	}

	private Unit toggleActions(CommentView comment) {
		comment.getClass();
		// The view model receives only the comment's id, not the CommentView.
		owner.getViewModel().notifyUiEvent(new CreationCommentsViewModel.UiEvent.ToggleActions(comment.getId()));
		return Unit.INSTANCE;
	}

	private Unit invoke(long commentId) {
		owner.getViewModel().notifyUiEvent(new CreationCommentsViewModel.UiEvent.ToggleThread(commentId));
		return Unit.INSTANCE;
	}
}
