package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The type selects which UI update runs. The value must match that branch's cast type, or a
 * ClassCastException follows.
 */
public final class CommentsStateHandler implements Function1 {
	public final byte type;
	public final CommentsFragment owner;

	public CommentsStateHandler(CommentsFragment fragment, byte type) {
		this.type = type;
		this.owner = fragment;
	}

	@Override
	public final Object invoke(Object value) {
		switch (type) {
			case 0:
				return this.invoke((CommentView) value);
			case 1:
				owner.mentionsEnabled = ((Boolean) value);
				return Unit.INSTANCE;
			case 2:
				return this.invoke((Pair2) value);
			case 3:
				return this.invoke((CommentsViewModel.ComposerMode) value);
			case 4:
				return this.invoke((String) value);
			case 5:
				boolean isLoading = (Boolean) value;
				// 0 is VISIBLE and 8 is GONE.
				owner.binding.loadingLayout.root.setVisibility(isLoading ? 0 : 8);
				return Unit.INSTANCE;
			case 6:
				return toggleActions((CommentView) value);
			default:
				// Covers type 7 and any higher type; the value must be a Long.
				return invoke(((Long) value).longValue());
		}

	}

	private Unit invoke(CommentView commentView) {
		CommentsSheetBinding binding = this.owner.binding;
		// A null selection restores the default toolbar.
		if (commentView == null) {
			binding.getClass();
			binding.selectionToolbar.setVisibility(8);
			binding.getClass();
			binding.defaultToolbar.setVisibility(0);
		} else {
			binding.getClass();
			// INVISIBLE rather than GONE, so the default toolbar keeps its space in the layout.
			binding.defaultToolbar.setVisibility(4);
			binding.getClass();
			binding.selectionToolbar.setVisibility(0);
			binding.getClass();
			binding.editButton.setVisibility(commentView.canEdit ? 0 : 8);
			binding.getClass();
			binding.deleteButton.setVisibility(commentView.canDelete ? 0 : 8);
			binding.getClass();
			binding.closeSelectionButton.setOnClickListener(new OnClickHandler(this.owner, commentView, (byte) 20));
			binding.getClass();
			binding.replyButton.setOnClickListener(new CommentActionClickListener(this.owner, commentView, (byte) 0));
			binding.getClass();
			binding.editButton.setOnClickListener(new ActionClickListener4(this.owner, commentView, (byte) 17));
			binding.getClass();
			binding.deleteButton.setOnClickListener(new CommentActionClickListener(this.owner, commentView, (byte) 1));
		}
		return Unit.INSTANCE;
	}

	private Unit invoke(Pair2 pair) {
		CommentsSheetBinding binding = this.owner.binding;
		pair.getClass();
		Integer timestampSeconds = (Integer) pair.getFirst();
		CommentPin.ImagePosition imagePosition = (CommentPin.ImagePosition) pair.getSecond();
		// A timestamp takes precedence when both a timestamp and an image position are present.
		if (timestampSeconds != null) {
			binding.getClass();
			binding.pinChip.setVisibility(0);
			binding.getClass();
			TextView pinText = binding.pinChip;
			int totalSeconds = timestampSeconds;
			// Negative values show as 00:00. Example: 125 s gives "02:05". Minutes are not capped,
			// so 6000 s gives "100:00".
			if (totalSeconds < 0) {
				totalSeconds = 0;
			}

			String timeStr = String.format("%02d:%02d", Arrays.copyOf(new Object[]{totalSeconds / 60, totalSeconds % 60}, 2));
			String pinnedLabel = owner.getString(com.daltarel.freepik.R.string.comments_pinned_on_timeline);

			pinnedLabel.getClass();
			SpannableString spannableString = new SpannableString(BuilderChain.concat(timeStr, " ", pinnedLabel));
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(owner.requireContext().getColor(com.daltarel.freepik.R.color.mc_brand_blue_mid));
			// Colours only the time part. 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either
			// edge is not coloured.
			spannableString.setSpan(colorSpan, 0, timeStr.length(), 33);
			pinText.setText(spannableString);
			binding.getClass();
			binding.pinChip.setChipIconResource(com.daltarel.freepik.R.drawable.ic_comment_timestamp);
		} else if (imagePosition != null) {
			binding.getClass();
			binding.pinChip.setVisibility(0);
			binding.getClass();
			binding.pinChip.setText(owner.getString(com.daltarel.freepik.R.string.comments_pin_attached));
			binding.getClass();
			binding.pinChip.setChipIconResource(com.daltarel.freepik.R.drawable.ic_pin);
		} else {
			binding.getClass();
			binding.pinChip.setVisibility(8);
		}

		return Unit.INSTANCE;
	}

	private Unit invoke(CommentsViewModel.ComposerMode composerMode) {
		CommentsSheetBinding binding = owner.binding;

		composerMode.getClass();
		// Every mode clears pending mentions first. Edit mode then refills them with the comment's
		// existing mentions.
		ArrayList pendingSuggestions = owner.pendingItems;
		CommentsViewModel.ComposerMode.Reply replyModeInfo = null;
		if (composerMode instanceof CommentsViewModel.ComposerMode.Normal) {
			binding.getClass();
			binding.composerModeBar.setVisibility(8);
			pendingSuggestions.clear();
		} else if (composerMode instanceof CommentsViewModel.ComposerMode.Reply) {
			binding.getClass();
			binding.composerModeBar.setVisibility(0);
			binding.getClass();
			replyModeInfo = (CommentsViewModel.ComposerMode.Reply) composerMode;
			binding.composerModeTitle.setText(owner.getString(com.daltarel.freepik.R.string.comments_replying_to, new Object[]{replyModeInfo.authorName}));
			binding.getClass();
			binding.composerModeText.setText(replyModeInfo.text);
			binding.getClass();
			binding.composerModeText.setVisibility(0);
			pendingSuggestions.clear();
			binding.getClass();
			binding.commentInput.requestFocus();
		} else if (composerMode instanceof CommentsViewModel.ComposerMode.Edit) {
			binding.getClass();
			binding.composerModeBar.setVisibility(0);
			binding.getClass();
			binding.composerModeTitle.setText(owner.getString(com.daltarel.freepik.R.string.comments_editing));
			binding.getClass();
			binding.composerModeText.setVisibility(8);
			pendingSuggestions.clear();
			CommentsViewModel.ComposerMode.Edit editModeInfo = (CommentsViewModel.ComposerMode.Edit) composerMode;
			String currentText = editModeInfo.text;
			pendingSuggestions.addAll(editModeInfo.mentions);
			binding.getClass();
			binding.commentInput.setText(currentText);
			binding.getClass();
			// Places the cursor after the prefilled text.
			binding.commentInput.setSelection(currentText.length());
			binding.getClass();
			binding.commentInput.requestFocus();
		} else {
			// Any other composer mode throws; the return is not reached.
			PaddingInsetsListener2.throwNoWhenBranchMatched();
			return null;
		}

		return Unit.INSTANCE;
	}

	private Unit invoke(String error) {
		// Null means no error to show. Only a non-null message shows a snackbar and reports
		// ErrorShown.
		if (error != null) {
			CommentsSheetBinding binding = owner.binding;
			binding.getClass();
			ConstraintLayout root = binding.root;
			root.getClass();

			ViewExtensionsKt.showSnackbar(root, error, null, null, null, 30);

			owner.getViewModel().notifyUiEvent(CommentsViewModel.UiEvent.ErrorShown.INSTANCE);
		}
		return Unit.INSTANCE;
	}

	private Unit toggleActions(CommentView comment) {
		comment.getClass();
		// Only the comment id is passed on.
		owner.getViewModel().notifyUiEvent(new CommentsViewModel.UiEvent.ToggleActions(comment.id));
		return Unit.INSTANCE;
	}

	private Unit invoke(long commentId) {
		owner.getViewModel().notifyUiEvent(new CommentsViewModel.UiEvent.ToggleThread(commentId));
		return Unit.INSTANCE;
	}
}
