/*
 * One callback class serves five fragment callbacks, chosen by the byte given at construction;
 * each branch casts its argument to the type it expects and returns Unit. Byte 0 turns a clicked
 * adapter position into a comment selection event, and 1 stores a new comment list and shows it.
 * Byte 2 publishes the comment count as a fragment result, 3 toggles the loading indicator, and
 * any other value switches between the send button and the sending indicator.
 */
package unnamed;

import android.view.View;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentsViewHandler implements Function1 {
    public final byte switching_field;
    public final CreationCommentsFragment owner;

    public CommentsViewHandler(CreationCommentsFragment owner, byte b) {
        this.switching_field = b;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0: {
                int position = (Integer) obj;
                DelegateAdapter2 adapter = this.owner.adapter;
                CommentItem comment = null;
                DelegateAdapterItem item;
                // If the adapter is missing, or the item at the position is not a CommentItem, the
                // click is ignored and no event is sent.
                if (adapter != null) {
                    item = adapter.getItemAtPosition(position);
                } else {
                    item = null;
                }
                if (item instanceof CommentItem) {
                    comment = (CommentItem) item;
                }
                if (comment != null) {
                    this.owner.getViewModel().onEvent(new CommentsViewModel.Event.CommentSelected(comment.commentId));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List comments = (List) obj;
                this.owner.comments = comments;
                this.owner.showComments();
                return Unit.INSTANCE;
            }
            case 2: {
                Integer count = (Integer) obj;
                // A null count is ignored. Otherwise the bundle carries the creation id and the
                // count under two fixed keys and is set as the result under a third key; for
                // example, creation id 42 and count 7 give two entries. CountDelivered is then
                // sent to the view model.
                if (count != null) {
                    Pair[] pairs = new Pair[2];
                    int intValue = count.intValue();
                    Long creationId = this.owner.creationId;
                    pairs[0] = new Pair<>("freepik:comments_creation_id", creationId);
                    Integer countValue = intValue;
                    pairs[1] = new Pair<>("freepik:comments_count", countValue);
                    FragmentResults.setResult(Bundles.bundleOf(pairs), this.owner, "freepik:comments_count_result");
                    this.owner.getViewModel().onEvent(CommentsViewModel.Event.CountDelivered.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                boolean isLoading = (Boolean) obj;
                CommentsSheetBinding commentsSheetBinding = this.owner.binding;
                // GONE removes the indicator from the layout while nothing is loading.
                commentsSheetBinding.loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            default:
                CreationCommentsFragment creationCommentsFragment = this.owner;
                boolean isPosting = ((Boolean) obj).booleanValue();
                CommentsSheetBinding commentsSheetBinding = creationCommentsFragment.binding;
                // While posting, the send button turns INVISIBLE, so it keeps its space, and the
                // sending indicator shows; when posting ends the button returns and the indicator
                // becomes GONE.
                commentsSheetBinding.sendButton.setVisibility(isPosting ? View.INVISIBLE : View.VISIBLE);
                CommentsSheetBinding commentsSheetBinding2 = creationCommentsFragment.binding;
                commentsSheetBinding2.sendingIndicator.setVisibility(isPosting ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
        }
    }
}
