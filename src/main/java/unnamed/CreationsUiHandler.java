/*
 * Routes one of several CollectionDetailFragment UI callbacks, chosen by the kind byte, and
 * returns Unit from every branch. Kind 0 toggles a loading shimmer, kind 1 pushes a new list into
 * the adapter and kind 2 opens an author's profile. Every other kind, on true, asks the user to
 * confirm removing a like and then refreshes the view model.
 */
package unnamed;

import android.content.Context;

import android.view.View;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreationsUiHandler implements Function1 {
    public final byte kind;
    public final CollectionDetailFragment owner;

    public CreationsUiHandler(CollectionDetailFragment collectionDetailFragment, byte b) {
        this.kind = b;
        this.owner = collectionDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        CollectionDetailFragment collectionDetailFragment = this.owner;
        switch (b) {
            case 0:
                // Kind 0 expects a Boolean: true starts the shimmer and shows it, false stops it
                // and hides it with GONE so it takes no layout space.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FormFieldDropdownBinding formFieldDropdownBinding = collectionDetailFragment.binding;
                if (booleanValue) {
                    // getClass serves as a null check, so a null binding throws here before any
                    // view is touched.
                    formFieldDropdownBinding.getClass();
                    ((ShimmerFrameLayout) ((ChipsHolder) formFieldDropdownBinding.textField).second).startShimmer();
                    FormFieldDropdownBinding binding = collectionDetailFragment.binding;
                    binding.getClass();
                    ((ShimmerFrameLayout) ((ChipsHolder) binding.textField).second).setVisibility(View.VISIBLE);
                } else {
                    formFieldDropdownBinding.getClass();
                    ((ShimmerFrameLayout) ((ChipsHolder) formFieldDropdownBinding.textField).second).stopShimmer();
                    FormFieldDropdownBinding binding2 = collectionDetailFragment.binding;
                    binding2.getClass();
                    ((ShimmerFrameLayout) ((ChipsHolder) binding2.textField).second).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                // Kind 1 expects the List to display and hands it to the adapter as is.
                collectionDetailFragment.adapter.submitList(list);
                return Unit.INSTANCE;
            case 2:
                AuthorView authorView = (AuthorView) obj;
                authorView.getClass();
                ShareLauncher state = collectionDetailFragment.getState();
                // Passes the AuthorView's id, name and avatar, together with the navigator and
                // context from the fragment's state.
                AppNavigator.openPhotoAuthorProfile(state.navigator, state.context, authorView.id, authorView.name, authorView.avatar, 16);
                collectionDetailFragment.ensureContextAttached();
                return Unit.INSTANCE;
            default:
                // Nothing happens on false, while a null argument throws on unboxing.
                if (((Boolean) obj).booleanValue()) {
                    Context context = collectionDetailFragment.getState().context;
                    LazyScanLauncher lazyScanLauncher = new LazyScanLauncher(collectionDetailFragment, (byte) 0);
                    RemoveLikeHandler removeLikeHandler = new RemoveLikeHandler(collectionDetailFragment, (byte) 1);
                    ConfirmDialog confirmDialog = new ConfirmDialog(context, null);
                    String string = context.getString(R.string.removed_like_confirmation);
                    string.getClass();
                    String string2 = context.getString(R.string.removed_like_confirmation_spam);
                    string2.getClass();
                    // The message highlights the first occurrence of the spam text inside the main
                    // confirmation text, and each button label comes from a string resource paired
                    // with its own action object.
                    ConfirmDialog.bindContent$default(confirmDialog, null, TextUtilsKt.highlightFirstOccurrence(context, string, string2), context.getString(R.string.cancel), new ActionInvoker2(confirmDialog, (byte) 0), context.getString(R.string.remove_like_confirmation_confirm), new ActionDispatcher3(confirmDialog, lazyScanLauncher, (byte) 11), new UiActionHandler3(removeLikeHandler, (byte) 28), null, 128);
                    confirmDialog.showDialog();
                    // refresh is called in the same pass, right after showDialog returns, not from
                    // the confirm action.
                    collectionDetailFragment.getViewModel().refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
