/*
 * One Function1 class stands in for several callbacks of the collection detail screen, and the
 * byte given at construction picks which one invoke runs. Mode 0 shows an error snackbar and
 * replaces the view model's UI state with a copied value. Mode 1 toggles the loading overlay. Mode
 * 2 handles the edit, delete and share menu ids and reports whether it consumed the id. Mode 3
 * starts a job for a tapped resource, and any other byte finishes the activity when given true.
 * Every branch works through the held fragment's binding, view model or activity.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.data.remote.users.collections.CollectionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CollectionsFragmentHandler implements Function1 {
    /**
     * Chooses the callback that invoke performs. It is fixed for the object's lifetime, so one
     * instance serves exactly one role.
     */
    public final byte switching_field;
    public final CollectionDetailFragment fragment;

    public CollectionsFragmentHandler(CollectionDetailFragment collectionDetailFragment, byte b) {
        this.switching_field = b;
        this.fragment = collectionDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.switching_field;
        CollectionDetailFragment collectionDetailFragment = this.fragment;
        switch (b) {
            case 0:
                ApiError apiError = (ApiError) obj;
                // A null error means there is nothing to report, so the branch does nothing and
                // returns Unit.
                if (apiError != null) {
                    boolean sessionExpired = apiError instanceof ApiError.SessionExpired;
                    // This is the default message. Only network and provider errors replace it, so
                    // a session expiry still shows the unknown-error text.
                    int i = com.daltarel.freepik.R.string.failure_unknown_error;
                    if (sessionExpired) {
                        CollectionDetailViewModel viewModel = collectionDetailFragment.getViewModel();
                        // Session expiry launches EndSessionJob in the view model's scope and then
                        // still falls through to the snackbar and the state update.
                        a11.c(ci7.G(viewModel), null, null, new EndSessionJob(viewModel, null), 3);
                    } else if (apiError instanceof ApiError.NetworkError) {
                        i = com.daltarel.freepik.R.string.failure_network_connection;
                    } else if (apiError instanceof ApiError.ProviderError) {
                        i = com.daltarel.freepik.R.string.failure_server_error;
                    }
                    String string = collectionDetailFragment.getString(i);
                    // getClass serves as a null check here and in the later branches, so a null
                    // value throws before it is used.
                    string.getClass();
                    FormFieldDropdownBinding binding = collectionDetailFragment.binding;
                    ConstraintLayout constraintLayout = (ConstraintLayout) binding.rootView;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) collectionDetailFragment.binding.rootView;
                    // The root layout is passed both as the first and as the third argument of
                    // showSnackbar.
                    ViewExtensionsKt.showSnackbar(constraintLayout2, string, constraintLayout, null, null, 28);
                    MutableStateFlow uiState = collectionDetailFragment.getViewModel().uiState;
                    Object value;
                    // Retry until the state update is applied atomically
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            CollectionDetailViewModel.UiState.copy((CollectionDetailViewModel.UiState) value, null, null, false, false, false, false, false, null, null, null,
                            4095))) {
                    }
                }
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FormFieldDropdownBinding binding2 = collectionDetailFragment.binding;
                // True shows the loading overlay. False hides it with GONE, so it takes no layout
                // space.
                if (booleanValue) {
                    ((LoadingOverlayBinding) binding2.selectText).rootView.setVisibility(View.VISIBLE);
                } else {
                    ((LoadingOverlayBinding) binding2.selectText).rootView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 2:
                int intValue = ((Integer) obj).intValue();
                // The result tells the caller whether the id was handled. It stays false for any
                // id other than edit, delete or share.
                boolean z = false;
                if (intValue == com.daltarel.freepik.R.id.edit) {
                    CollectionView collectionView = collectionDetailFragment.getViewModel().collection;
                    // Without a loaded collection no dialog opens, yet the id is still reported as
                    // handled.
                    if (collectionView != null) {
                        ShareLauncher state = collectionDetailFragment.getState();
                        int i2 = collectionView.id;
                        String str = collectionView.name;
                        String str2 = collectionView.description;
                        String str3 = collectionView.type;
                        str.getClass();
                        str3.getClass();
                        // The public flag comes from comparing the collection's type string with
                        // the label of the public collection type.
                        boolean equals = str3.equals(CollectionType.COLLECTION_PUBLIC.getLabel());
                        EditCollectionFragment editCollectionFragment = new EditCollectionFragment();
                        Bundle bundle = new Bundle();
                        // The edit dialog receives id, name, description and the public flag as
                        // bundle arguments, so these keys must match the ones the dialog reads.
                        bundle.putInt("freepik:id", i2);
                        bundle.putString("freepik:name", str);
                        bundle.putString("freepik:description", str2);
                        bundle.putBoolean("freepik:isPublic", equals);
                        editCollectionFragment.setArguments(bundle);
                        editCollectionFragment.show(state.fragmentManager, "CreateCollectionDialog");
                    }
                    z = true;
                } else if (intValue == com.daltarel.freepik.R.id.delete) {
                    CollectionDetailViewModel viewModel = collectionDetailFragment.getViewModel();
                    // Deletion runs as a job in the view model's scope, and the handler returns
                    // true without waiting for it.
                    a11.c(ci7.G(viewModel), null, null, new DeleteCollectionJob(viewModel, null), 3);
                    z = true;
                } else if (intValue == com.daltarel.freepik.R.id.share) {
                    CollectionDetailViewModel viewModel = collectionDetailFragment.getViewModel();
                    CollectionView collectionView2 = viewModel.collection;
                    if (collectionView2 != null) {
                        ShareLauncher state2 = collectionDetailFragment.getState();
                        Context context = state2.context;
                        String url = collectionView2.url;
                        String type = collectionView2.type;
                        // This confirm action is built up front but is used only on the non-public
                        // path below.
                        DispatchingAction2 onShareConfirmed = new DispatchingAction2(viewModel, collectionView2, (byte) 15);
                        // A public collection shares its link at once. Any other type first shows
                        // a confirmation dialog whose texts ask about sharing the collection as
                        // public.
                        if (type.equals(CollectionType.COLLECTION_PUBLIC.getLabel())) {
                            state2.shareLink(url);
                        } else {
                            ActionInvoker confirmAction = new ActionInvoker(onShareConfirmed, (byte) 24);
                            ConfirmationDialog dialog = new ConfirmationDialog(context, null);
                            String message = context.getString(com.daltarel.freepik.R.string.share_collection_as_public_confirmation_message);
                            message.getClass();
                            String spamNotice = context.getString(com.daltarel.freepik.R.string.share_collection_as_public_confirmation_spam);
                            spamNotice.getClass();
                            // The message joins the confirmation text and the spam notice. The
                            // cancel button gets callbacks that wrap the dialog, and the confirm
                            // button gets callbacks that wrap confirmAction and the dialog.
                            ConfirmationDialog.configure(dialog, null, MessageFormatting.combine(context, message, spamNotice),
                                    context.getString(com.daltarel.freepik.R.string.cancel), new DialogDismissCallbacks(dialog, (byte) 1),
                                    context.getString(com.daltarel.freepik.R.string.remove_like_confirmation_confirm),
                                    new DialogConfirmCallbacks(confirmAction, dialog, (byte) 18), null, null, 192);
                            dialog.show();
                        }
                    }
                    z = true;
                }
                return Boolean.valueOf(z);
            case 3:
                CollectionResourceItem collectionResourceItem = (CollectionResourceItem) obj;
                collectionResourceItem.getClass();
                CollectionDetailViewModel viewModel2 = collectionDetailFragment.getViewModel();
                // The item is stored on the view model before the job launches, because the job
                // receives only the view model and not the item.
                viewModel2.pendingAction = collectionResourceItem;
                a11.c(ci7.G(viewModel2), null, null, new ResourceActionJob(viewModel2, null), 3);
                return Unit.INSTANCE;
            default:
                // Only true finishes the hosting activity, and false leaves it running.
                if (((Boolean) obj).booleanValue()) {
                    collectionDetailFragment.requireActivity().finish();
                }
                return Unit.INSTANCE;
        }
    }
}
