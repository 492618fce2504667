package unnamed;

import android.view.View;

/**
 * Written from its callers (CommentsStateHandler's selection toolbar): the toolbar's buttons for the
 * selected comment, picked by type: 0 reply, 1 delete, 17 edit, 20 close (as OnClickHandler case 20).
 */
public final class CommentActionClickListener implements View.OnClickListener {
    public final byte type;
    public final CommentsFragment owner;
    public final CommentView comment;

    public CommentActionClickListener(CommentsFragment owner, CommentView comment, byte type) {
        this.type = type;
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        long id = comment.getId();
        switch (type) {
            case 0:
                owner.getViewModel().notifyUiEvent(new CreationCommentsViewModel.UiEvent.StartReply(id));
                return;
            case 1:
                owner.getViewModel().notifyUiEvent(new CreationCommentsViewModel.UiEvent.DeleteComment(id));
                return;
            case 17:
                owner.getViewModel().notifyUiEvent(new CreationCommentsViewModel.UiEvent.StartEdit(id));
                return;
            default:
                // Only the comment id is passed to the toggle event, which closes the selection.
                owner.getViewModel().notifyUiEvent(new CreationCommentsViewModel.UiEvent.ToggleActions(id));
        }
    }
}
